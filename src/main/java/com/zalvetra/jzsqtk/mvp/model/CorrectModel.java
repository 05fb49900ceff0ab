package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;

import rx.Observable;

public class CorrectModel {
    /**
     * 纠错接口
     */
    public Observable<BaseResult> senCorrectData(int questionType, String content, int appId, int questionId, String title, String userName) {
        // Arguments go to correctExam in the same order, so callers must follow that order
        // exactly.
        return HttpManager.getInstance().initRetrofitNew()
                .correctExam(questionType, content, appId, questionId, title, userName)
                .compose(RxSchedulers.<BaseResult>switchThread());
    }
}
