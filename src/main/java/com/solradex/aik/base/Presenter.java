/*
 * Connects a presenter to its view through attach and detach calls.
 */
package com.solradex.aik.base;

public interface Presenter<T> {
    void attachView(T view);

    void detachView();

}
