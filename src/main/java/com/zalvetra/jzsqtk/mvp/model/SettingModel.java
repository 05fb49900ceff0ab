/*
 * Checks the app version through the old Retrofit client. It builds the same key-value JSON as
 * MainModel.getVersion and parses the text reply into a VersionBeen with Gson.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.jzsqtk.bean.result.VersionBeen;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;
import com.zalvetra.jzsqtk.http.TGHttpParameters;

import rx.Observable;
import rx.functions.Func1;

public class SettingModel {
    public Observable<VersionBeen> getVersion() {
        TGHttpParameters para = new TGHttpParameters();

        para.add("Edition", "1.4.3");
        para.add("appId",  8);
        // Edition and appId are fixed here, so only the timestamp changes between calls. A change
        // to the edition string has to be made both here and in MainModel to keep the two checks
        // alike.
        para.add("TimeStamp", System.currentTimeMillis());
        String json = para.getJson(para);
        return HttpManager.getInstance()
                .initRetrofitOld()
                .getData("Android.Users.AppEdition", "1", json)
                .compose(RxSchedulers.<String>switchThread())
                .map(new Func1<String, VersionBeen>() {
                    @Override
                    public VersionBeen call(String s) {
                        return new Gson().fromJson(s, VersionBeen.class);
                    }
                });
    }
}
