/*
 * Loads a test report and routes the reply by hand: a "001" reply with info goes to showReport,
 * "100" goes to exitLogin, and everything else, including network failures, is shown through
 * showInfo.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.result.TestReportBean;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.TestReportModel;
import com.zalvetra.jzsqtk.mvp.view.TestReportView;

public class TestReportPresenter extends BasePresenter<TestReportView> {
    private TestReportModel model = new TestReportModel();

    public void getReport(String deviceId, String reportID, int directoryId, int typeId, int userId) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getReport(deviceId, reportID, directoryId, typeId, userId).subscribe(new TGSubscriber<>(new TGOnHttpCallBack<TestReportBean>() {
            @Override
            public void onSuccessful(TestReportBean bean) {
                view.cancleProgress();
                // A "001" reply whose info is null is not treated as success; it falls to the last
                // branch, which shows its errMsg through showInfo.
                if ("001".equals(bean.getMsgCode()) && bean.getInfo() != null) {
                    view.showReport(bean.getInfo());
                } else if ("100".equals(bean.getMsgCode())) {
                    view.exitLogin(bean.getErrMsg());
                } else {
                    view.showInfo(bean.getErrMsg());
                }
            }

            @Override
            public void onFaild(String msg) {
                view.cancleProgress();
                view.showInfo(msg);
            }
        })));
    }
}
