/*
 * Requests an SMS code for a mobile number through the new Retrofit client. The caller picks the
 * type here, whereas SMSLoginModel.sendAgain sends the same request with a fixed 4.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;

import rx.Observable;

public class RegisterModel {

    /**
     * 获取短信码
     *
     * @param mobile
     * @param type
     * @return
     */
    public Observable<BaseResult> postSmsCode(String mobile, int type) {
        return HttpManager.getInstance()
                .initRetrofitNew()
                .postSmsCode(mobile, type)
                .compose(RxSchedulers.<BaseResult>switchThread());
    }
}
