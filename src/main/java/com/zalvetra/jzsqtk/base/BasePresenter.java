/*
 * Keeps the attached view and gathers each Rx subscription given to addSubscribe. detachView
 * unsubscribes them all together and then sets view to null, so view is null once the screen is
 * gone.
 */
package com.zalvetra.jzsqtk.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter 基类：持有界面，界面销毁时取消所有请求
 */
public class BasePresenter<V extends IView> {

    public V view;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        subscriptions.unsubscribe();
        view = null;
    }

    protected void addSubscribe(Subscription subscription) {
        subscriptions.add(subscription);
    }
}
