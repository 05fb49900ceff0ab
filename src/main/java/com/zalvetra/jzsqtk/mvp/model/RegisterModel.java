package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;

import rx.Observable;

public class RegisterModel {

    /**
     * 获取短信码
     *
     * @param type
     * @param mobile
     * @return
     */
    public Observable<BaseResult> postSmsCode(String mobile, int type) {
        // The method takes (mobile, type) and forwards them in that same order, even though the
        // javadoc lists type first.
        return HttpManager.getInstance()
                .initRetrofitNew()
                .postSmsCode(mobile, type)
                .compose(RxSchedulers.<BaseResult>switchThread());
    }
}
