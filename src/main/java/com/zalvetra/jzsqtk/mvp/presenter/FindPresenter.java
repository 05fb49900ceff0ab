/*
 * Fetches live-session timing for the find screen without a progress dialog. The bean goes
 * straight to showLiveTime without a msgCode check, and failures go to onError.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.result.LiveTimeBean;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.FindModel;
import com.zalvetra.jzsqtk.mvp.view.FindView;

public class FindPresenter extends BasePresenter<FindView> {

    private FindModel model = new FindModel();

    public void getLiveTime() {
        addSubscribe(model.getLiveTime().subscribe(new TGSubscriber<LiveTimeBean>(new TGOnHttpCallBack<LiveTimeBean>() {
            @Override
            public void onSuccessful(LiveTimeBean bean) {
                view.showLiveTime(bean);
            }

            @Override
            public void onFaild(String msg) {
                view.onError(msg);
            }
        })));
    }
}
