/*
 * Shared HTTP callback that presenters subclass so that only successful replies reach ok.
 * Subclasses may override expired to handle the "100" code differently; the default reports it
 * through onError like any other error.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;

/** 先关掉加载框；"001" 交给 ok，"100"（登录失效）交给 expired，其他错误用 onError 提示 */
abstract class ResultCallBack<T extends BaseResult> extends TGOnHttpCallBack<T> {
    private final IView view;

    ResultCallBack(IView view) {
        this.view = view;
    }

    abstract void ok(T t);

    void expired(String msg) {
        view.onError(msg);
    }

    @Override
    public void onSuccessful(T t) {
        view.cancleProgress();
        if ("001".equals(t.getMsgCode())) {
            ok(t);
        } else if ("100".equals(t.getMsgCode())) {
            expired(t.getErrMsg());
        } else {
            view.onError(t.getErrMsg());
        }
    }

    @Override
    public void onFaild(String msg) {
        view.cancleProgress();
        view.onError(msg);
    }
}
