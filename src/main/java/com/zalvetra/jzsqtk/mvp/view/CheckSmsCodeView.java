/*
 * Three callbacks for an implementing view: a TGSMSCode check result, a BaseResult send result,
 * and an error message string.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.TGSMSCode;

/**
 * Describe: 忘记密码
 */
public interface CheckSmsCodeView extends IView {
    void showCheckResoult(TGSMSCode result);

    void showSendResoult(BaseResult result);

    void showErroDialog(String s);
}
