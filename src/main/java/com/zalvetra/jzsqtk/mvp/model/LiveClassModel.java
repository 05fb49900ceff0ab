package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.result.LiveClassResult;
import com.zalvetra.jzsqtk.http.HttpManager;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveClassModel {

    public Observable<LiveClassResult> getLiveClass(int userId){
      // Only userId varies and the rest are fixed. Runs on a new thread and delivers on the main
      // thread.
      return  HttpManager.getInstance().initRetrofitNew().getOpenClassList(userId,0,0,8,1).
                subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
