package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.result.ErrorListBean;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;

import rx.Observable;

public class ErrorListModel {

    /**
     * 我的错题集
     */
    public Observable<ErrorListBean> getMyWrongList(int subjectId, int versionId, int examId, int errorQuestionType) {
        // The fixed 20 and 8 sit between subjectId and versionId. getMyCollectList sends the same
        // pair.
        return HttpManager.getInstance().initRetrofitNew().getMyWrongProblem(subjectId, 20, 8, versionId, examId, errorQuestionType)
                .compose(RxSchedulers.<ErrorListBean>switchThread());
    }

    /**
     * 我的收藏
     */
    public Observable<ErrorListBean> getMyCollectList(int subjectId, int versionId, int examId, int errorQuestionType) {
        // Same arguments as getMyWrongList, sent to the collection endpoint.
        return HttpManager.getInstance().initRetrofitNew().getMyCollectPaper(subjectId, 20, 8, versionId, examId, errorQuestionType)
                .compose(RxSchedulers.<ErrorListBean>switchThread());
    }
}
