/*
 * Fetches a test report from the new Retrofit client, passing all five caller values in the order
 * they arrive, and returns a TestReportBean with switchThread applied.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.result.TestReportBean;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;

import rx.Observable;

public class TestReportModel {
    public Observable<TestReportBean> getReport(String deviceId, String reportId, int directoryId, int typeId, int userId) {
        return HttpManager.getInstance()
                .initRetrofitNew()
                .getTestReport(deviceId, reportId, directoryId, typeId, userId)
                .compose(RxSchedulers.<TestReportBean>switchThread());
    }
}
