/*
 * Loads one page of the elective course list for the buy-class screen. getElectiveListData shows a
 * blocking progress dialog and subscribes to the model's request; on either outcome it closes the
 * dialog before passing the result or the error message to the view.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.result.BuyClassResult;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.BuyClassModel;
import com.zalvetra.jzsqtk.mvp.view.BuyClassView;

public class BuyClassPresenter extends BasePresenter<BuyClassView> {

    private BuyClassModel model = new BuyClassModel();

    /**
     * 选课列表：页码、考试级别、选修包 id（0 为课程包列表）
     */
    public void getElectiveListData(int pageIndex, int directoryId, int electiveId) {
        // The dialog opened here is closed in both callbacks, so each path calls cancleProgress
        // before the view sees data or an error.
        view.showProgress("加载中...", false);
        addSubscribe(model.getElectiveListData(pageIndex, directoryId, electiveId).subscribe(new TGSubscriber<BuyClassResult>(new TGOnHttpCallBack<BuyClassResult>() {
            @Override
            public void onSuccessful(BuyClassResult result) {
                view.cancleProgress();
                view.showClassListData(result);
            }

            @Override
            public void onFaild(String msg) {
                view.cancleProgress();
                view.onError(msg);
            }
        })));
    }
}
