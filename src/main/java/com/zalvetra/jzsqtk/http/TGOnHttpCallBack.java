/*
 * Callback for a request's success, failure and completion.
 */
package com.zalvetra.jzsqtk.http;

/**
 * 请求结果回调
 */
public abstract class TGOnHttpCallBack<T> {

    public abstract void onSuccessful(T t);

    public abstract void onFaild(String msg);

    public void onCompleted() {
    }
}
