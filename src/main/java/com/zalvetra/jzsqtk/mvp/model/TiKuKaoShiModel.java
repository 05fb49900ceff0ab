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

public class TiKuKaoShiModel {
    public Observable<TiKuTiJiaoResult> tikuSubmit(TiKuTiJiao request) {
        return HttpManager.getInstance()
                .initRetrofitNew()
                .tikuSubmit(request)
                .compose(RxSchedulers.<TiKuTiJiaoResult>switchThread());
    }

    public Observable<BaseResult> addCollect(int ab, int id, int tb) {
        // The constructor takes id before ab, the reverse of this method's order; the current user
        // goes second.
        AddSubjectsRequest request = new AddSubjectsRequest(id, TGConfig.getUserID(), ab, tb);
        return HttpManager.getInstance()
                .initRetrofitNew()
                .addCollection(request)
                .compose(RxSchedulers.<BaseResult>switchThread());
    }
    /**
     * The caller supplies UserID, unlike addCollect, which reads it from TGConfig.
     */
    public Observable<TiKuKaoShiBean> getBrushProblem(String UserID, int popID, int PageIndex) {
        return HttpManager.getInstance()
                .initRetrofitNew()
                .getBrushProblem(UserID, popID, PageIndex)
                .compose(RxSchedulers.<TiKuKaoShiBean>switchThread());
    }
    /**
     * A fixed 8 is inserted between PopID and type.
     */
    public Observable<TiKuKaoShiBean> getPaperProblem(int PopID, int type, int PageIndex) {
        return HttpManager.getInstance()
                .initRetrofitNew()
                .getPaperProblem(PopID, 8, type, PageIndex)
                .compose(RxSchedulers.<TiKuKaoShiBean>switchThread());
    }
}
