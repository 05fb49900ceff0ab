/*
 * Callbacks deliver a LoginResult or a plain message string to an implementing view.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.LoginResult;

public interface LoginView extends IView {
    void showLoginResoult(LoginResult loginResult);

    void showDialog(String msg);
}
