package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.request.AddSubjectsRequest;
import com.zalvetra.jzsqtk.bean.request.TiKuTiJiao;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.TiKuKaoShiBean;
import com.zalvetra.jzsqtk.bean.result.TiKuTiJiaoResult;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;
import com.zalvetra.jzsqtk.utils.TGConfig;

import rx.Observable;

public class TiWrongExerciseModel {

    /**
     * @param StartIndex
     * @param PageIndex 页面Index
     * @return
     */
    public Observable<TiKuKaoShiBean> getWrongProblem(int StartIndex, int ID, int PageIndex, int type) {
        // A fixed 8 goes first; the caller's four values follow in the order given.
        return HttpManager.getInstance()
                .initRetrofitNew()
                .getWrongProblem(8, StartIndex, ID, PageIndex, type)
                .compose(RxSchedulers.<TiKuKaoShiBean>switchThread());
    }


    /**
     * This is the same endpoint and body type as TiKuKaoShiModel.tikuSubmit.
     */
    public Observable<TiKuTiJiaoResult> tikuSubmit(TiKuTiJiao request) {
        return HttpManager.getInstance()
                .initRetrofitNew()
                .tikuSubmit(request)
                .compose(RxSchedulers.<TiKuTiJiaoResult>switchThread());
    }
    public Observable<BaseResult> addCollect(int ab, int id, int tb) {
        // The arguments are reordered to id, the current user from TGConfig, ab, then tb, as in
        // the other addCollect copies.
        AddSubjectsRequest request = new AddSubjectsRequest(id, TGConfig.getUserID(), ab, tb);
        return HttpManager.getInstance()
                .initRetrofitNew()
                .addCollection(request)
                .compose(RxSchedulers.<BaseResult>switchThread());
    }
}
