/*
 * Serves the question-practice screen with four calls on the new Retrofit client: submitting
 * answers, adding a question to the collection, and loading questions either for brush practice or
 * for a given paper. Each call passes its arguments to one client method and applies switchThread.
 * Only addCollect reads state, the current user id from TGConfig, at call time.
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

public class TiKuKaoShiModel {
    /**
     * The TiKuTiJiao request is passed through as the caller built it, and
     * TiWrongExerciseModel.tikuSubmit sends the same call.
     */
    public Observable<TiKuTiJiaoResult> tikuSubmit(TiKuTiJiao request) {
        return HttpManager.getInstance()
                .initRetrofitNew()
                .tikuSubmit(request)
                .compose(RxSchedulers.<TiKuTiJiaoResult>switchThread());
    }

    public Observable<BaseResult> addCollect(int paperId, int subjectId, int typeId) {
        // The constructor takes subjectId before paperId, the reverse of this method's order; the
        // current user goes second.
        AddSubjectsRequest request = new AddSubjectsRequest(subjectId, TGConfig.getUserID(), paperId, typeId);
        return HttpManager.getInstance()
                .initRetrofitNew()
                .addCollection(request)
                .compose(RxSchedulers.<BaseResult>switchThread());
    }
    /**
     * The caller supplies userId, unlike addCollect, which reads it from TGConfig.
     */
    public Observable<TiKuKaoShiBean> getBrushProblem(String deviceId, int userId, int directoryId) {
        // The argument order is unchanged: deviceId, userId, then directoryId go straight to
        // getBrushProblem.
        return HttpManager.getInstance()
                .initRetrofitNew()
                .getBrushProblem(deviceId, userId, directoryId)
                .compose(RxSchedulers.<TiKuKaoShiBean>switchThread());
    }
    /**
     * A fixed 8 is inserted between userId and paperId.
     */
    public Observable<TiKuKaoShiBean> getPaperProblem(int userId, int paperId, int isContinue) {
        return HttpManager.getInstance()
                .initRetrofitNew()
                .getPaperProblem(userId, 8, paperId, isContinue)
                .compose(RxSchedulers.<TiKuKaoShiBean>switchThread());
    }
}
