/*
 * Builds two account requests for the old Retrofit client: registration and password change. Each
 * adds named fields to a TGHttpParameters, serializes them to JSON with getJson, and sends that
 * through getData under a method name together with "1". The text reply is parsed into TGSMSCode
 * with Gson inside map, so a parse failure reaches subscribers as onError.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.jzsqtk.bean.result.TGSMSCode;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;
import com.zalvetra.jzsqtk.http.TGHttpParameters;

import rx.Observable;
import rx.functions.Func1;

public class PasswordSettingModel {
    /**
     * 注册
     *
     * @param Mobile    手机号
     * @param Password  密码
     * @param LikeClass
     * @param Channel
     * @return
     */
    public Observable<TGSMSCode> getPasswordSetting(String Mobile, String Password, String LikeClass, String Channel) {
        TGHttpParameters para = new TGHttpParameters();
        // The mobile number is sent under the key UserName here, while changePassword sends it
        // under Mobile.
        para.add("UserName", Mobile);
        para.add("Password", Password);
        para.add("XiaoYanMa", "123456");
        para.add("LikeClass", LikeClass);
        para.add("Channel", Channel);
        // Register sends appId and TimeStamp, while changePassword below sends only TimeStamp.
        para.add("appId",  8);
        para.add("TimeStamp", System.currentTimeMillis());
        // The JSON is built once, before the Observable chain, so the timestamp reflects when
        // getPasswordSetting was called rather than when a subscriber subscribes.
        String json = para.getJson(para);
        return HttpManager.getInstance()
                .initRetrofitOld()
                .getData("Android.Auth.Register", "1", json)
                .compose(RxSchedulers.<String>switchThread())
                .map(new Func1<String, TGSMSCode>() {
                    @Override
                    public TGSMSCode call(String s) {
                        return new Gson().fromJson(s, TGSMSCode.class);
                    }
                });
    }

    /**
     * @param Mobile      手机号
     * @param NewPwd      新密码
     * @param ConfirmPwd  确认新密码
     * @return
     */
    public Observable<TGSMSCode> changePassword(String Mobile, String NewPwd, String ConfirmPwd) {
        TGHttpParameters para = new TGHttpParameters();

        para.add("Mobile", Mobile);
        para.add("NewPwd", NewPwd);
        // NewPwd and ConfirmPwd are both forwarded as given, and nothing here compares them.
        para.add("ConfirmPwd", ConfirmPwd);
        para.add("TimeStamp", System.currentTimeMillis());
        String json = para.getJson(para);

        return HttpManager.getInstance()
                .initRetrofitOld()
                .getData("Android.Users.UpdateUserPwd", "1", json)
                .compose(RxSchedulers.<String>switchThread())
                .map(new Func1<String, TGSMSCode>() {
                    @Override
                    public TGSMSCode call(String s) {
                        return new Gson().fromJson(s, TGSMSCode.class);
                    }
                });
    }
}
