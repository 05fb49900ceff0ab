/*
 * Backs the on-demand lesson page with four independent requests: loading lesson details, posting
 * a learning record, checking whether this lesson already has feedback, and sending feedback. Only
 * the two loading calls open a progress dialog, and they close it in both callbacks. The record
 * post is silent, and sendFeedBack reports through a toast or onError without any dialog. The
 * calls share only the view and the model field, so they need no particular order.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.request.FeedbackRequest;
import com.zalvetra.jzsqtk.bean.request.LearnRequest;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.FeedbackResult;
import com.zalvetra.jzsqtk.bean.result.FreeClassDetailBean;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.DianBoDetailModel;
import com.zalvetra.jzsqtk.mvp.view.DianBoDetailView;
import com.zalvetra.jzsqtk.utils.TGConfig;
import com.zalvetra.jzsqtk.utils.TGCustomToast;

public class DianBoDetailPresenter extends BasePresenter<DianBoDetailView> {

    private DianBoDetailModel model = new DianBoDetailModel();

    /** 课程详情：课程 id、科目、用户 id */
    public void getDianBoDetailtData(int classId, int directoryId, int userId) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getDianBoDetailtData(classId, directoryId, userId).subscribe(new TGSubscriber<FreeClassDetailBean>(new TGOnHttpCallBack<FreeClassDetailBean>() {
            @Override
            public void onSuccessful(FreeClassDetailBean bean) {
                view.cancleProgress();
                view.showDianBoDetailtData(bean);
            }

            @Override
            public void onFaild(String msg) {
                view.cancleProgress();
                view.onError(msg);
            }
        })));
    }

    /** 保存学习记录，结果不影响界面 */
    public void postLearningRecord(LearnRequest request) {
        // Both callbacks are empty, so a failed record post leaves no trace in the UI and is not
        // retried here.
        addSubscribe(model.postLearningRecord(request).subscribe(new TGSubscriber<BaseResult>(new TGOnHttpCallBack<BaseResult>() {
            @Override
            public void onSuccessful(BaseResult result) {
            }

            @Override
            public void onFaild(String msg) {
            }
        })));
    }

    /** 查询这节课是否反馈过 */
    public void getFeedbackResult(String mobile, int lessonId, int classType, final boolean isExternal) {
        view.showProgress("加载中...", false);
        // isExternal is not sent to the server; the callback captures it and passes it back
        // unchanged with the result to showFeedBackResult.
        addSubscribe(model.getFeedbackResult(mobile, lessonId, classType).subscribe(new TGSubscriber<FeedbackResult>(new TGOnHttpCallBack<FeedbackResult>() {
            @Override
            public void onSuccessful(FeedbackResult result) {
                view.cancleProgress();
                view.showFeedBackResult(result, isExternal);
            }

            @Override
            public void onFaild(String msg) {
                view.cancleProgress();
                view.onError(msg);
            }
        })));
    }

    public void sendFeedBack(FeedbackRequest request) {
        // The request's mobile field is overwritten with TGConfig.getUserPhone() before sending,
        // so any value the caller set there is replaced.
        request.setMobile(TGConfig.getUserPhone());
        addSubscribe(model.sendFeedBack(request).subscribe(new TGSubscriber<BaseResult>(new TGOnHttpCallBack<BaseResult>() {
            @Override
            public void onSuccessful(BaseResult result) {
                // On "001" a centred toast thanks the user; other codes show the server's errMsg
                // through onError.
                if ("001".equals(result.getMsgCode())) {
                    TGCustomToast.showInCenter("感谢您的反馈");
                } else {
                    view.onError(result.getErrMsg());
                }
            }

            @Override
            public void onFaild(String msg) {
                view.onError(msg);
            }
        })));
    }
}
