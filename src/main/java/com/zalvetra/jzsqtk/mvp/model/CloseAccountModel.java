/*
 * Sends an account-close request for the given user id and returns the BaseResult through
 * switchThread.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;

import rx.Observable;

public class CloseAccountModel {

    /**
     * 账号注销
     */
    public Observable<BaseResult> closeAccount(int userId) {
        return HttpManager.getInstance().initRetrofitNew()
                .closeAccount(userId)
                .compose(RxSchedulers.<BaseResult>switchThread());
    }

}
