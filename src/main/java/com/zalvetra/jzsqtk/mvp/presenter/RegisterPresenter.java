/*
 * Sends SMS codes and checks a code for password recovery. postSmsCode handles its reply inline.
 * findPassword hands the reply to FindPasswordCallBack, which updates the screen through this
 * presenter's view field.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.CheckSmsCodeModel;
import com.zalvetra.jzsqtk.mvp.model.RegisterModel;
import com.zalvetra.jzsqtk.mvp.view.RegisterView;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    private RegisterModel model=new RegisterModel();

    /**
     * phone and type go to the model unchanged, and the reply is shown as is, with no status
     * check.
     */
    public void postSmsCode(String phone, final int type){
        view.showProgress("加载中...",false);
        addSubscribe(model.postSmsCode(phone,type).subscribe(new TGSubscriber<BaseResult>(new TGOnHttpCallBack<BaseResult>() {
            @Override
            public void onSuccessful(BaseResult result) {
                view.cancleProgress();
                view.showSmsCode(result);
            }

            @Override
            public void onFaild(String msg) {
                view.cancleProgress();
                view.onError(msg);

            }
        })));
    }

    /**
     * 找回密码：校验验证码并看手机号有没有账号
     */
    public void findPassword(String phone, String code) {
        view.showProgress("验证中...", false);
        // A new CheckSmsCodeModel is built on each call instead of being kept as a field.
        addSubscribe(new CheckSmsCodeModel().checkCode(phone, code).subscribe(new TGSubscriber<>(new FindPasswordCallBack(this))));
    }
}
