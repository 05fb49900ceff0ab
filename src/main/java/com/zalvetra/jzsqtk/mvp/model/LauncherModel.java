/*
 * Makes two launch requests through the new client, both delivered through switchThread. getConfig
 * takes no arguments. getDirectory sends the fixed 8, the same request as ChooseExamModel's
 * getDirectory.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.result.DirectoryListBean;
import com.zalvetra.jzsqtk.bean.result.TgConfigBean;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;

import rx.Observable;

public class LauncherModel {

    /**
     * 获取配置
     */
    public Observable<TgConfigBean> getConfig() {
        return HttpManager.getInstance().initRetrofitNew()
                .getConfig()
                .compose(RxSchedulers.<TgConfigBean>switchThread());
    }

    /**
     * 获取码表
     */
    public Observable<DirectoryListBean> getDirectory() {
        return HttpManager.getInstance().initRetrofitNew()
                .getDirectory(8)
                .compose(RxSchedulers.<DirectoryListBean>switchThread());
    }
}
