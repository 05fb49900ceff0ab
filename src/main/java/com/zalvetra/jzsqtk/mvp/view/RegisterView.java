/*
 * Callbacks deliver a BaseResult through showSmsCode, a TGSMSCode through showFindPassword, or an
 * argument-free showUnregistered signal.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.TGSMSCode;

public interface RegisterView extends IView {
    void showSmsCode(BaseResult smsCodeResult);

    /**
     * 找回密码：验证码通过
     */
    void showFindPassword(TGSMSCode code);

    /**
     * 找回密码：该手机号未注册
     */
    void showUnregistered();
}
