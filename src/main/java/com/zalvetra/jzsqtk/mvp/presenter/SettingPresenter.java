/*
 * Fetches version info for the settings screen with a plain rx Subscriber. It opens the progress
 * in onStart and closes it on every outcome, and shows the version when one arrives.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.result.VersionBeen;
import com.zalvetra.jzsqtk.mvp.model.SettingModel;
import com.zalvetra.jzsqtk.mvp.view.SettingView;

import rx.Subscriber;

public class SettingPresenter extends BasePresenter<SettingView> {
    public static final String TAG = "MainPresenter";
    private SettingModel model = new SettingModel();
    public void getVersion(){
        addSubscribe(model.getVersion().subscribe(new Subscriber<VersionBeen>() {
            @Override
            public void onStart() {
                view.showProgress("加载中...", false);
            }

            @Override
            public void onCompleted() {
                view.cancleProgress();

            }

            @Override
            public void onError(Throwable e) {
                // A failure is neither shown nor logged.
                view.cancleProgress();

            }

            @Override
            public void onNext(VersionBeen versionBeen) {
                // On a normal reply cancleProgress runs twice: once here and again in onCompleted.
                view.cancleProgress();
                view.showVersion(versionBeen);
            }
        }));
    }
}
