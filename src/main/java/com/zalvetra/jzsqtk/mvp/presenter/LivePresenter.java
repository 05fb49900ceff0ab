/*
 * Serves the live room with three unrelated requests and no progress dialogs: reporting the user's
 * phone, fetching MultipleResult data for a live id, and sending feedback. Replies go to the view
 * unchecked, so msgCode handling is left to the view.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.request.FeedbackRequest;
import com.zalvetra.jzsqtk.bean.request.MobileRequest;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.MultipleResult;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.LiveModel;
import com.zalvetra.jzsqtk.mvp.view.LiveView;

public class LivePresenter extends BasePresenter<LiveView> {

    private LiveModel model = new LiveModel();

    public void sendUserPhone(MobileRequest request) {
        // Both callbacks are empty, so the phone report's reply and any failure are ignored.
        addSubscribe(model.sendUserPhone(request).subscribe(new TGSubscriber<String>(new TGOnHttpCallBack<String>() {
            @Override
            public void onSuccessful(String result) {
            }

            @Override
            public void onFaild(String msg) {
            }
        })));
    }

    public void getLiveMultiple(String liveId) {
        // Failures reach onError, and any reply reaches showLiveMultiple whatever its content.
        addSubscribe(model.getgetLiveMultiple(liveId).subscribe(new TGSubscriber<MultipleResult>(new TGOnHttpCallBack<MultipleResult>() {
            @Override
            public void onSuccessful(MultipleResult result) {
                view.showLiveMultiple(result);
            }

            @Override
            public void onFaild(String msg) {
                view.onError(msg);
            }
        })));
    }

    public void sendFeedBack(FeedbackRequest request) {
        // Unlike DianBoDetailPresenter.sendFeedBack, this method leaves the request's mobile as
        // the caller set it and passes every reply to showFeedBackResult.
        addSubscribe(model.sendFeedBack(request).subscribe(new TGSubscriber<BaseResult>(new TGOnHttpCallBack<BaseResult>() {
            @Override
            public void onSuccessful(BaseResult result) {
                view.showFeedBackResult(result);
            }

            @Override
            public void onFaild(String msg) {
                view.onError(msg);
            }
        })));
    }
}
