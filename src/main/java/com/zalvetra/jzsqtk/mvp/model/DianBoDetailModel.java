/*
 * Serves the free video detail page through the new client. It fetches the detail, posts a
 * learning record, fetches the course feedback and sends app feedback. Three of these requests use
 * the switchThread transformer. postLearningRecord sets its schedulers directly.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.request.FeedbackRequest;
import com.zalvetra.jzsqtk.bean.request.LearnRequest;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.FeedbackResult;
import com.zalvetra.jzsqtk.bean.result.FreeClassDetailBean;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DianBoDetailModel {

    /**
     * 获取免费点播详情数据
     */
    public Observable<FreeClassDetailBean> getDianBoDetailtData(int classId, int directoryId, int userId) {
        // Sends classId, then userId, then directoryId. That order differs from this method's own
        // parameters.
        return HttpManager.getInstance().initRetrofitNew()
                .getFreeClassDetail(classId, userId, directoryId)
                .compose(RxSchedulers.<FreeClassDetailBean>switchThread());
    }

    /**
     * 提交学习记录
     */
    public Observable<BaseResult> postLearningRecord(LearnRequest learnRequest) {
        // Subscribes on a new thread, created for each subscription, and delivers the result on
        // the Android main thread.
        return HttpManager.getInstance().initRetrofitNew()
                .postLearningRecord(learnRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取课程反馈
     */
    public Observable<FeedbackResult> getFeedbackResult(String mobile, int classId, int classType) {
        // The mobile number, class id and class type are passed in the order they are received.
        return HttpManager.getInstance().initRetrofitNew()
                .getFeedbackResult(mobile, classId, classType)
                .compose(RxSchedulers.<FeedbackResult>switchThread());
    }

    /**
     * Posts the feedback request object exactly as it is given.
     */
    public Observable<BaseResult> sendFeedBack(FeedbackRequest request) {
        return HttpManager.getInstance().initRetrofitNew()
                .postAppFeedback(request)
                .compose(RxSchedulers.<BaseResult>switchThread());

    }
}
