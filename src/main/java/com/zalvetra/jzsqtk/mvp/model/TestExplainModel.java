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
     * @param reportId
     * @param userId
     * @param typeId
     * @param isWhole
     * @param directoryId
     * @param deviceId
     * @return
     */
    public Observable<TiKuJiXiBean> getWrongSubjectsExplain(String reportId, int userId, int typeId, int isWhole, int directoryId, String deviceId) {
        // The caller passes userId here, whereas getShouCang and addCollect read it from TGConfig.
        return HttpManager.getInstance()
                .initRetrofitNew()
                .getWrongSubjectsExplain(reportId, userId, typeId, isWhole, directoryId, deviceId)
                .compose(RxSchedulers.<TiKuJiXiBean>switchThread());
    }

    public Observable<TiKuJiXiBean> getShouCang(int paperId, int typeId) {
        return HttpManager.getInstance()
                .initRetrofitNew()
                .getShouCang(8, paperId, TGConfig.getUserID(), typeId)
                .compose(RxSchedulers.<TiKuJiXiBean>switchThread());
    }

    public Observable<BaseResult> addCollect(int paperId,int subjectId,int typeId) {
        // The order changes for the request: subjectId comes first, then the current user, then
        // paperId and typeId.
        AddSubjectsRequest request = new AddSubjectsRequest(subjectId, TGConfig.getUserID(), paperId, typeId);
        return HttpManager.getInstance()
                .initRetrofitNew()
                .addCollection(request)
                .compose(RxSchedulers.<BaseResult>switchThread());
    }
}
