package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.request.AddSubjectsRequest;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.TiKuJiXiBean;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;
import com.zalvetra.jzsqtk.utils.TGConfig;

import rx.Observable;

public class TestExplainModel {

    /**
     * @param UserID
     * @param tb
     * @param wrongtk
     * @param type
     * @param PageIndex
     * @param tex
     * @return
     */
    public Observable<TiKuJiXiBean> getWrongSubjectsExplain(String UserID, int tb, int wrongtk, int type, int PageIndex, String tex) {
        // The caller passes UserID here, whereas getShouCang and addCollect read it from TGConfig.
        return HttpManager.getInstance()
                .initRetrofitNew()
                .getWrongSubjectsExplain(UserID, tb, wrongtk, type, PageIndex, tex)
                .compose(RxSchedulers.<TiKuJiXiBean>switchThread());
    }

    public Observable<TiKuJiXiBean> getShouCang(int index, int type) {
        return HttpManager.getInstance()
                .initRetrofitNew()
                .getShouCang(8, index, TGConfig.getUserID(), type)
                .compose(RxSchedulers.<TiKuJiXiBean>switchThread());
    }

    public Observable<BaseResult> addCollect(int ab,int id,int tb) {
        // The order changes for the request: id comes first, then the current user, then ab and
        // tb.
        AddSubjectsRequest request = new AddSubjectsRequest(id, TGConfig.getUserID(), ab, tb);
        return HttpManager.getInstance()
                .initRetrofitNew()
                .addCollection(request)
                .compose(RxSchedulers.<BaseResult>switchThread());
    }
}
