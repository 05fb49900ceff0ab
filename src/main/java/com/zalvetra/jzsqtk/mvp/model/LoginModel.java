/*
 * Wraps a single login request: the app id, user name and password go unchanged to the new
 * Retrofit client, and the LoginResult Observable comes back with switchThread applied.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.result.LoginResult;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;

import rx.Observable;

public class LoginModel {

    public Observable<LoginResult>login(int appId, String userName, String userPwd){
        return HttpManager.getInstance()
                .initRetrofitNew()
                .login(appId,userName,userPwd)
                .compose(RxSchedulers.<LoginResult>switchThread());
    }

}
