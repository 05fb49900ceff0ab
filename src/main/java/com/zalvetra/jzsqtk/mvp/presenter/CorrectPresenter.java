/*
 * Submits a question error report built from user, question and description fields, and turns
 * every outcome into one of two view calls, showSuccess or showError.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.CorrectModel;
import com.zalvetra.jzsqtk.mvp.view.CorrectView;

public class CorrectPresenter extends BasePresenter<CorrectView> {

    private CorrectModel model = new CorrectModel();

    /**
     * 提交纠错，参数依次为用户 id、用户名、题目 id、题型、纠错范围、描述
     */
    public void senCorrectData(int userId, String userName, int subjectId, int subjectType, String scope, String describe) {
        view.showProgress("提交中...", false);
        addSubscribe(model.senCorrectData(userId, userName, subjectId, subjectType, scope, describe).subscribe(new TGSubscriber<BaseResult>(new TGOnHttpCallBack<BaseResult>() {
            @Override
            public void onSuccessful(BaseResult result) {
                view.cancleProgress();
                // Only msgCode "001" counts as success. Any other code, including a null one,
                // shows the same error as a network failure, and the server's errMsg is not passed
                // on.
                if ("001".equals(result.getMsgCode())) {
                    view.showSuccess();
                } else {
                    view.showError();
                }
            }

            @Override
            public void onFaild(String msg) {
                view.cancleProgress();
                view.showError();
            }
        })));
    }
}
