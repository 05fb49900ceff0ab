/*
 * Builds three network calls on the client returned by HttpManager's initRetrofitNew and returns
 * each as an Observable with the RxSchedulers switchThread transformer applied. Two calls pass
 * their typed result straight through. The multiple-live call instead receives a raw String and
 * turns it into a MultipleResult with Gson after the compose step.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.jzsqtk.bean.request.FeedbackRequest;
import com.zalvetra.jzsqtk.bean.request.MobileRequest;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.MultipleResult;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class LiveModel {

    public Observable<String>sendUserPhone(MobileRequest request){
        return HttpManager.getInstance()
                .initRetrofitNew()
                .sendUserPhone(request)
                .compose(RxSchedulers.<String>switchThread());
    }

    public Observable<BaseResult> sendFeedBack(FeedbackRequest request){
        return HttpManager.getInstance()
                .initRetrofitNew()
                .postAppFeedback(request)
                .compose(RxSchedulers.<BaseResult>switchThread());
    }
    /**
     * The server answer arrives as text, and map parses each emitted string. A Gson syntax error
     * thrown inside map reaches subscribers through onError.
     */
    public Observable<MultipleResult> getgetLiveMultiple(String liveId){
        return HttpManager.getInstance()
                .initRetrofitNew()
                .getLiveMultiple(liveId)
                .compose(RxSchedulers.<String>switchThread())
                .map(new Func1<String, MultipleResult>() {
                    @Override
                    public MultipleResult call(String s) {
                        return new Gson().fromJson(s,MultipleResult.class);
                    }
                });
    }

}
