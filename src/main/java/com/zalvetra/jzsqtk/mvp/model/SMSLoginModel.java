/*
 * Holds two SMS-related calls on the new Retrofit client: logging in with an SMSLoginRequest and
 * asking for a new code. Each result is returned with switchThread applied.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.request.SMSLoginRequest;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.LoginResult;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;

import rx.Observable;

public class SMSLoginModel {


    /**
     * 短信验证码登录
     *
     * @param request
     * @return
     */
    public Observable<LoginResult> smsLogin(SMSLoginRequest request) {
        return HttpManager.getInstance()
                .initRetrofitNew()
                .SmsLogin(request)
                .compose(RxSchedulers.<LoginResult>switchThread());

    }

    /**
     * Resends through the same postSmsCode endpoint as RegisterModel, but with the type fixed at 4
     * instead of chosen by the caller.
     */
    public Observable<BaseResult> sendAgain(String mobile){
        return HttpManager.getInstance()
                .initRetrofitNew()
                .postSmsCode(mobile,4)
                .compose(RxSchedulers.<BaseResult>switchThread());
    }



}
