/*
 * Submits a question error report through the new client. It passes the user id and name, subject
 * id and type, scope and description in the same order as they are received.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;

import rx.Observable;

public class CorrectModel {
    /**
     * 纠错接口
     */
    public Observable<BaseResult> senCorrectData(int userId, String userName, int subjectId, int subjectType, String scope, String describe) {
        return HttpManager.getInstance().initRetrofitNew()
                .correctExam(userId, userName, subjectId, subjectType, scope, describe)
                .compose(RxSchedulers.<BaseResult>switchThread());
    }
}
