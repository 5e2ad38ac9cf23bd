/*
 * Contract for views driven by presenters, with loading hooks that default to doing nothing.
 */
package com.solradex.aik.base;

import androidx.annotation.NonNull;

/**
 * Base View 的超类，所有view 要实现
 */
public interface BaseView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(@NonNull String message);

    void onFail(String msg, int type);
}
