/*
 * Sends a user's suggestion, made of phone, type id and content text, while a progress dialog is
 * shown. It then hands the raw result or the failure message to the view.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.FeedBackModel;
import com.zalvetra.jzsqtk.mvp.view.FeedBackView;

public class FeedBackPresenter extends BasePresenter<FeedBackView> {
    private FeedBackModel model = new FeedBackModel();

    public void sendYiJian(String phone, String typeId, String content) {
        view.showProgress("加载中...", false);
        addSubscribe(model.sendYiJian(phone, typeId, content).subscribe(new TGSubscriber<BaseResult>(new TGOnHttpCallBack<BaseResult>() {
            @Override
            public void onSuccessful(BaseResult result) {
                view.cancleProgress();
                // msgCode is not checked here, so showResult receives rejected submissions too.
                view.showResult(result);
            }

            @Override
            public void onFaild(String msg) {
                view.cancleProgress();
                view.onError(msg);
            }
        })));
    }
}
