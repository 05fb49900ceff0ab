/*
 * Fetches one page of elective entries for a directory and an elective id through the new Retrofit
 * client. The page size is fixed at 20, and delivery goes through the switchThread transformer.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.result.BuyClassResult;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;

import rx.Observable;

public class BuyClassModel {
    public Observable<BuyClassResult> getElectiveListData(int pageIndex, int directoryId, int electiveId){
       return HttpManager.getInstance().initRetrofitNew().getElectivesecondList(pageIndex,20,directoryId,electiveId).compose(RxSchedulers.switchThread());

    };
}
