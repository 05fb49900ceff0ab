/*
 * Fetches live broadcast time data with the fixed arguments 8 and 1 through the new client,
 * delivered through switchThread.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.result.LiveTimeBean;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;

import rx.Observable;

public class FindModel {

    /**
     * 获取直播时间数据
     */
    public Observable<LiveTimeBean> getLiveTime() {
        return HttpManager.getInstance().initRetrofitNew()
                .getLiveTime(8,1)
                .compose(RxSchedulers.<LiveTimeBean>switchThread());
    }
}
