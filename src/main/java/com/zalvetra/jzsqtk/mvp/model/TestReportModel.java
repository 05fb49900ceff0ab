package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.result.TestReportBean;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;

import rx.Observable;

public class TestReportModel {
    /**
     * All five values are forwarded in the same order to getTestReport.
     */
    public Observable<TestReportBean> getReport(String ID, String UID, int PopID, int type, int TotalSCore) {
        return HttpManager.getInstance()
                .initRetrofitNew()
                .getTestReport(ID, UID, PopID, type, TotalSCore)
                .compose(RxSchedulers.<TestReportBean>switchThread());
    }
}
