/*
 * Loads the live class list for one user id behind a progress dialog. Both callbacks close the
 * dialog before the list goes to showLiveClass or the failure message goes to onError; the list's
 * msgCode is not inspected here.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.result.LiveClassResult;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.LiveClassModel;
import com.zalvetra.jzsqtk.mvp.view.LiveClassView;

public class LiveClassPresenter extends BasePresenter<LiveClassView> {

    private LiveClassModel model = new LiveClassModel();

    public void getLiveClass(int userId) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getLiveClass(userId).subscribe(new TGSubscriber<LiveClassResult>(new TGOnHttpCallBack<LiveClassResult>() {
            @Override
            public void onSuccessful(LiveClassResult result) {
                view.cancleProgress();
                view.showLiveClass(result);
            }

            @Override
            public void onFaild(String msg) {
                view.cancleProgress();
                view.onError(msg);
            }
        })));
    }
}
