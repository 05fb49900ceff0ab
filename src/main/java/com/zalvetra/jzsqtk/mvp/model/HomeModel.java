package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.result.FreeClassListBean;
import com.zalvetra.jzsqtk.bean.result.LunBoBean;
import com.zalvetra.jzsqtk.bean.result.ZuoTiTongJi;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;

import rx.Observable;

public class HomeModel {

    /**
     * 获取个人做题统计
     */
    public Observable<ZuoTiTongJi> getTongji(int userId, int directoryId) {
        // 8 is sent ahead of the caller's user and directory ids.
        return HttpManager.getInstance().initRetrofitNew()
                .getTongji(8, userId, directoryId)
                .compose(RxSchedulers.<ZuoTiTongJi>switchThread());
    }

    /**
     * 获取首页轮播列表
     */
    public Observable<LunBoBean> getLunBo(int directoryId){
        // The key "lunbo" and 8 are fixed. Only the directory id varies.
        return HttpManager.getInstance().initRetrofitNew()
                .getLunBo(directoryId, "lunbo", 8)
                .compose(RxSchedulers.<LunBoBean>switchThread());
    }
    /**
     * 获取首页免费课程列表
     */
    public Observable<FreeClassListBean> getFreeClass(int pageIndex,int directoryId) {
        // directoryId goes first even though it is the second parameter here. 3, 100 and 8 are
        // fixed.
        return HttpManager.getInstance().initRetrofitNew()
                .getFreeClassBean(directoryId, 3,  pageIndex, 100, 8)
                .compose(RxSchedulers.<FreeClassListBean>switchThread());
    }

}
