/*
 * Fetches the exam directory list for the exam picker. ResultCallBack closes the progress dialog
 * and calls showDirectory only when the reply's msgCode is "001"; any other code, and any failure,
 * sends the message to the view's onError.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.result.DirectoryListBean;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.ChooseExamModel;
import com.zalvetra.jzsqtk.mvp.view.ChooseExamView;

public class ChooseExamPresenter extends BasePresenter<ChooseExamView> {
    private ChooseExamModel model = new ChooseExamModel();

    public void getDirectory() {
        view.showProgress("加载中...", false);
        addSubscribe(model.getDirectory().subscribe(new TGSubscriber<DirectoryListBean>(new ResultCallBack<DirectoryListBean>(view) {
            @Override
            void ok(DirectoryListBean bean) {
                view.showDirectory(bean);
            }
        })));
    }
}
