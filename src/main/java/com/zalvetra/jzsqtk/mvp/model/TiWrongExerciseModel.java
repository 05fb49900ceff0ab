/*
 * Backs the wrong-question exercise with three calls on the new Retrofit client: loading wrong
 * questions, submitting answers and adding a question to the collection. Each returns a typed
 * Observable with switchThread applied, and addCollect fills in the current user from TGConfig.
 */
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
     * @param directoryId
     * @param paperId
     * @return
     */
    public Observable<TiKuKaoShiBean> getWrongProblem(int directoryId, int userId, int paperId, int typeId) {
        // A fixed 8 is sent first, ahead of the caller's four values, which keep their order.
        return HttpManager.getInstance()
                .initRetrofitNew()
                .getWrongProblem(8, directoryId, userId, paperId, typeId)
                .compose(RxSchedulers.<TiKuKaoShiBean>switchThread());
    }


    /**
     * This is identical to TiKuKaoShiModel.tikuSubmit, so both screens post answers through the
     * same client method.
     */
    public Observable<TiKuTiJiaoResult> tikuSubmit(TiKuTiJiao request) {
        return HttpManager.getInstance()
                .initRetrofitNew()
                .tikuSubmit(request)
                .compose(RxSchedulers.<TiKuTiJiaoResult>switchThread());
    }
    public Observable<BaseResult> addCollect(int paperId, int subjectId, int typeId) {
        // The arguments are reordered to subjectId, the current user from TGConfig, paperId, then
        // typeId, as in the other addCollect copies.
        AddSubjectsRequest request = new AddSubjectsRequest(subjectId, TGConfig.getUserID(), paperId, typeId);
        return HttpManager.getInstance()
                .initRetrofitNew()
                .addCollection(request)
                .compose(RxSchedulers.<BaseResult>switchThread());
    }
}
