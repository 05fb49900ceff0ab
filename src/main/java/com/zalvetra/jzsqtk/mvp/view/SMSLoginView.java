/*
 * Two callbacks hand an implementing view a LoginResult and, separately, a BaseResult through
 * showSendResoult.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.LoginResult;

public interface SMSLoginView extends IView {
    void showLoginResoult(LoginResult loginResult);

    void showSendResoult(BaseResult result);
}
