/*
 * Logs in with an SMS code and resends the code. Each request shows a progress that its callback
 * dismisses, and each wraps a TGOnHttpCallBack in a TGSubscriber registered through addSubscribe.
 * On a transport failure, either call only dismisses the progress and shows nothing.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.request.SMSLoginRequest;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.LoginResult;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.SMSLoginModel;
import com.zalvetra.jzsqtk.mvp.view.SMSLoginView;

public class SMSLoginPresenter extends BasePresenter<SMSLoginView> {
    SMSLoginModel model =new SMSLoginModel();
    public void login(SMSLoginRequest request) {
        view.showProgress("登录中...",false);
        addSubscribe(model.smsLogin(request).subscribe(new TGSubscriber<LoginResult>(new TGOnHttpCallBack<LoginResult>() {
            @Override
            public void onSuccessful(LoginResult result) {
                view.cancleProgress();
                // Comparing against the literal first sends a null msgCode to onError with errMsg.
                // Only "001" passes the result to showLoginResoult.
                if("001".equals(result.getMsgCode())){
                    view.showLoginResoult(result);
                }else {
                    view.onError(result.getErrMsg());
                }
            }

            @Override
            public void onFaild(String msg) {
                view.cancleProgress();
            }
        })));
    }

    public void sendAgain(String phone) {
        view.showProgress("加载中...",false);
        addSubscribe(model.sendAgain(phone).subscribe(new TGSubscriber<BaseResult>(new TGOnHttpCallBack<BaseResult>() {
            @Override
            public void onSuccessful(BaseResult result) {
                view.cancleProgress();
                // The resend reply is passed on without any status check.
                view.showSendResoult(result);
            }

            @Override
            public void onFaild(String msg) {
                view.cancleProgress();
            }
        })));
    }
}
