/*
 * Drives two network loads for the main screen: version info and a pop-up notice. Each call wraps
 * an anonymous TGOnHttpCallBack in a TGSubscriber and registers the subscription through
 * addSubscribe. The fetched bean then goes to the matching view method.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.result.NoticeBean;
import com.zalvetra.jzsqtk.bean.result.VersionBeen;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.MainModel;
import com.zalvetra.jzsqtk.mvp.view.MainView;
import com.zalvetra.jzsqtk.utils.DebugUtil;

public class MainPresenter extends BasePresenter<MainView> {
    public static final String TAG = "MainPresenter";
    /**
     * Created with the presenter; both requests here are built by this model.
     */
    private MainModel model = new MainModel();
    /**
     * Fetches version info and passes it to view.showVersion. The progress is cancelled on success
     * and on failure; a failure is also logged.
     */
    public void getVersion(){
        view.showProgress("加载中...",false);
        addSubscribe(model.getVersion().subscribe(new TGSubscriber<VersionBeen>(new TGOnHttpCallBack<VersionBeen>() {
            @Override
            public void onSuccessful(VersionBeen been) {
                view.cancleProgress();
                view.showVersion(been);
            }

            @Override
            public void onFaild(String msg) {
                view.cancleProgress();
                DebugUtil.e("网络错误",msg);
            }
        })));
    }

    /**
     * Shows no progress of its own, but onCompleted still calls cancleProgress. The empty onFaild
     * drops a failure without logging it or showing it.
     */
    public void popNotice() {
        addSubscribe(model.popNotice().subscribe(new TGSubscriber<NoticeBean>(new TGOnHttpCallBack<NoticeBean>() {
            @Override
            public void onSuccessful(NoticeBean bean) {
                view.showNoticePop(bean);
            }

            // Overridden so the progress is dismissed when the stream ends, not when the notice is
            // shown.
            @Override
            public void onCompleted() {
                view.cancleProgress();
            }

            @Override
            public void onFaild(String msg) {

            }
        })));
    }
}
