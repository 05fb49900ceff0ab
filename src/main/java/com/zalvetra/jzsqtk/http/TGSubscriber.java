/*
 * Rx subscriber that forwards every event to a TGOnHttpCallBack.
 */
package com.zalvetra.jzsqtk.http;

import rx.Subscriber;

/**
 * 把 Rx 的回调转给 TGOnHttpCallBack
 */
public class TGSubscriber<T> extends Subscriber<T> {

    private final TGOnHttpCallBack<T> callBack;

    public TGSubscriber(TGOnHttpCallBack<T> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onNext(T t) {
        callBack.onSuccessful(t);
    }

    @Override
    public void onError(Throwable e) {
        // Only the message reaches the callback; a null message is replaced with a fixed
        // network-error text.
        callBack.onFaild(e.getMessage() == null ? "网络错误" : e.getMessage());
    }

    @Override
    public void onCompleted() {
        callBack.onCompleted();
    }
}
