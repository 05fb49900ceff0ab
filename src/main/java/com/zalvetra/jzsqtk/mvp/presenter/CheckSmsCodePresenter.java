/*
 * Drives the SMS code step: sendAgain asks the model to resend a code to the phone, and checkCode
 * sends the phone and the entered code for verification. Each call shows its own progress text and
 * closes it in both callbacks. Failures go to showErroDialog rather than onError.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.TGSMSCode;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.CheckSmsCodeModel;
import com.zalvetra.jzsqtk.mvp.view.CheckSmsCodeView;

public class CheckSmsCodePresenter extends BasePresenter<CheckSmsCodeView> {
    private CheckSmsCodeModel model = new CheckSmsCodeModel();

    public void sendAgain(String phone) {
        view.showProgress("加载中...", false);
        // The second argument is a fixed code type, so this presenter only requests codes of that
        // one kind. The response goes to showSendResoult whatever its msgCode.
        addSubscribe(model.sendAgain(phone, 2).subscribe(new TGSubscriber<BaseResult>(new TGOnHttpCallBack<BaseResult>() { // 2：找回密码
            @Override
            public void onSuccessful(BaseResult result) {
                view.cancleProgress();
                view.showSendResoult(result);
            }

            @Override
            public void onFaild(String msg) {
                view.cancleProgress();
                view.showErroDialog(msg);
            }
        })));
    }

    public void checkCode(String phone, String code) {
        view.showProgress("验证中...", false);
        addSubscribe(model.checkCode(phone, code).subscribe(new TGSubscriber<TGSMSCode>(new TGOnHttpCallBack<TGSMSCode>() {
            @Override
            public void onSuccessful(TGSMSCode result) {
                view.cancleProgress();
                view.showCheckResoult(result);
            }

            @Override
            public void onFaild(String msg) {
                view.cancleProgress();
                view.showErroDialog(msg);
            }
        })));
    }
}
