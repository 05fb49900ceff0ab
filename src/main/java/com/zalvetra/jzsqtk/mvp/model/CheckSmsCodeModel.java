/*
 * Handles the SMS-code steps. checkCode builds a JSON parameter set with the phone number, the
 * code and a timestamp. It sends that set through the old client's generic getData call and parses
 * the string reply into TGSMSCode with Gson. sendAgain posts the phone number and SMS type through
 * the new client, which returns a typed BaseResult.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.TGSMSCode;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;
import com.zalvetra.jzsqtk.http.TGHttpParameters;

import rx.Observable;
import rx.functions.Func1;

public class CheckSmsCodeModel {

    /**
     * 验证短信验证码和手机号
     */
    public Observable<TGSMSCode> checkCode(String phoneNum, String code) {
        TGHttpParameters tgHttpParameters = new TGHttpParameters();
        tgHttpParameters.add("UserName", phoneNum);
        tgHttpParameters.add("Code", code);
        // The timestamp is the current time in milliseconds, taken as a string on each call.
        tgHttpParameters.add("TimeStamp", String.valueOf(System.currentTimeMillis()));
        String json = tgHttpParameters.getJson(tgHttpParameters);
        return HttpManager.getInstance().initRetrofitOld()
                .getData("Android.Auth.JiaoYanMa", "1", json)
                .compose(RxSchedulers.<String>switchThread())
                .map(new Func1<String, TGSMSCode>() {
                    @Override
                    public TGSMSCode call(String s) {
                        // The parse runs after the thread switch. If fromJson throws on a
                        // malformed reply, the map operator passes the error to onError.
                        return new Gson().fromJson(s, TGSMSCode.class);
                    }
                });

    }

    /**
     * 重发验证码
     */
    public Observable<BaseResult> sendAgain(String phoneNum, int smsType) {
        return HttpManager.getInstance().initRetrofitNew().postSmsCode(phoneNum, smsType)
                .compose(RxSchedulers.<BaseResult>switchThread());
    }

}
