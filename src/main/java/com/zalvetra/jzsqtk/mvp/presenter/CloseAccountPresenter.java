/*
 * Sends an account-closing request for one user id and reports the outcome; progress is shown
 * first and closed in both callbacks.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.CloseAccountModel;
import com.zalvetra.jzsqtk.mvp.view.CloseAccountView;

public class CloseAccountPresenter extends BasePresenter<CloseAccountView> {
    private CloseAccountModel model = new CloseAccountModel();

    public void closeAccount(int userId) {
        view.showProgress("加载中...", false);
        addSubscribe(model.closeAccount(userId).subscribe(new TGSubscriber<BaseResult>(new TGOnHttpCallBack<BaseResult>() {
            @Override
            public void onSuccessful(BaseResult result) {
                view.cancleProgress();
                // The raw result goes to the view without a msgCode check, so the view must decide
                // whether the server accepted the closing.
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
