/*
 * Holds the attached view and a CompositeDisposable for presenter subscriptions; attachView
 * creates both, and detachView disposes and clears them.
 */
package com.solradex.aik.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 关联View
 */

public class BasePrensenter<V> implements Presenter<V> {
    public V view;
    public CompositeDisposable mCompositeSubscription;
    @Override
    public void attachView(V view) {
        this.mCompositeSubscription = new CompositeDisposable();
        this.view = view;
    }

    @Override
    public void detachView() {
        // Must follow attachView, since the disposable is created only there.
        mCompositeSubscription.dispose();
        mCompositeSubscription = null;
        view = null;
    }

    public V getView() {
        return view;
    }
}
