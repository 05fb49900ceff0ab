/*
 * Runs the launch-screen requests: getConfig passes the app configuration to the view, and
 * getDirectory loads the exam directory and then moves on to the main screen whether or not the
 * load succeeded.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.result.DirectoryListBean;
import com.zalvetra.jzsqtk.bean.result.TgConfigBean;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.LauncherModel;
import com.zalvetra.jzsqtk.mvp.view.LauncherView;

public class LauncherPresenter extends BasePresenter<LauncherView> {

    private LauncherModel model = new LauncherModel();

    public void getConfig() {
        addSubscribe(model.getConfig().subscribe(new TGSubscriber<TgConfigBean>(new TGOnHttpCallBack<TgConfigBean>() {
            @Override
            public void onSuccessful(TgConfigBean bean) {
                view.showConfig(bean);
            }

            // A config failure is silent; the view gets no callback in that case.
            @Override
            public void onFaild(String msg) {
            }
        })));
    }

    /**
     * 取到考试目录后进入首页；取不到也进入
     */
    public void getDirectory() {
        addSubscribe(model.getDirectory().subscribe(new TGSubscriber<DirectoryListBean>(new TGOnHttpCallBack<DirectoryListBean>() {
            @Override
            public void onSuccessful(DirectoryListBean bean) {
                view.showDirectory(bean);
                // showDirectory runs before onStartMain, so the directory is handed over before
                // the main screen starts. A failure skips showDirectory but still calls
                // onStartMain.
                view.onStartMain();
            }

            @Override
            public void onFaild(String msg) {
                view.onStartMain();
            }
        })));
    }
}
