/*
 * Offers two calls for the main screen. The version check goes through the old Retrofit client's
 * generic getData endpoint and its text reply is parsed with Gson, while the notice request uses
 * the new client, which already yields a NoticeBean.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.jzsqtk.bean.result.NoticeBean;
import com.zalvetra.jzsqtk.bean.result.VersionBeen;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;
import com.zalvetra.jzsqtk.http.TGHttpParameters;

import rx.Observable;
import rx.functions.Func1;

public class MainModel {
    public Observable<VersionBeen> getVersion() {
        TGHttpParameters para = new TGHttpParameters();
        para.add("Edition", "1.4.3");
        para.add("appId",  8);
        // The timestamp is read on each call, so the JSON differs from one call to the next even
        // though Edition and appId are fixed.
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

    /**
     * 获取首页必看公告Bean
     *
     * @return
     */
    public Observable<NoticeBean> popNotice() {
        // Unlike getVersion, this needs no parsing step because the client method already returns
        // a NoticeBean.
        return HttpManager.getInstance()
                .initRetrofitNew()
                .popNotice(8)
                .compose(RxSchedulers.<NoticeBean>switchThread());
    }

}
