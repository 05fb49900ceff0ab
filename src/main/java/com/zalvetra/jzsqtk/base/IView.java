/*
 * Callbacks shared by all screens; BaseMVPFragment implements all three with a progress dialog and
 * a centered toast.
 */
package com.zalvetra.jzsqtk.base;

/**
 * 所有界面的公共回调：加载框和错误提示
 */
public interface IView {

    void showProgress(String msg, boolean cancelable);

    void cancleProgress();

    void onError(String msg);
}
