/*
 * Logs a user in with phone and password behind a progress dialog, sending the request with a
 * fixed first argument. The reply is split three ways: a successful login, a server refusal shown
 * as a dialog, and a network failure shown through onError.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.result.LoginResult;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.LoginModel;
import com.zalvetra.jzsqtk.mvp.view.LoginView;

public class LoginPresenter extends BasePresenter<LoginView> {
    private LoginModel model = new LoginModel();

    public void login(String phone, String password) {
        view.showProgress("登录中...", false);
        addSubscribe(model.login(8, phone, password).subscribe(new TGSubscriber<LoginResult>(new TGOnHttpCallBack<LoginResult>() {
            @Override
            public void onSuccessful(LoginResult result) {
                view.cancleProgress();
                // Any code other than "001" is a refusal; its errMsg is shown in a dialog instead
                // of through onError.
                if ("001".equals(result.getMsgCode())) {
                    view.showLoginResoult(result);
                } else {
                    view.showDialog(result.getErrMsg());
                }
            }

            @Override
            public void onFaild(String msg) {
                view.cancleProgress();
                view.onError(msg);
            }
        })));
    }
}
