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
    public Observable<FreeClassDetailBean> getDianBoDetailtData(int coursewareId, int userId, int classId) {
        // Sends coursewareId, then classId, then userId. That order differs from this method's own
        // parameters.
        return HttpManager.getInstance().initRetrofitNew()
                .getFreeClassDetail(coursewareId, classId, userId)
                .compose(RxSchedulers.<FreeClassDetailBean>switchThread());
    }

    /**
     * 提交学习记录
     */
    public Observable<BaseResult> postLearningRecord(LearnRequest learnRequest) {
        // Subscribes on a new thread and delivers on the main thread directly, not through
        // RxSchedulers. Each subscription gets its own thread.
        return HttpManager.getInstance().initRetrofitNew()
                .postLearningRecord(learnRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取课程反馈
     */
    public Observable<FeedbackResult> getFeedbackResult(String courseCode, int pageIndex, int courseType) {
        return HttpManager.getInstance().initRetrofitNew()
                .getFeedbackResult(courseCode, pageIndex, courseType)
                .compose(RxSchedulers.<FeedbackResult>switchThread());
    }

    /**
     * Submits feedback on a course.
     */
    public Observable<BaseResult> sendFeedBack(FeedbackRequest request) {
        return HttpManager.getInstance().initRetrofitNew()
                .postAppFeedback(request)
                .compose(RxSchedulers.<BaseResult>switchThread());

    }
}
