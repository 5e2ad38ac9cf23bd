/*
 * Turns a view's clicks into a throttled Observable and subscribes the given consumer.
 */
package com.solradex.aik.utils.rx;

import android.view.View;

import com.solradex.aik.common.LViewClickOnSubscribe;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RxClick {

    /**
     * Clicks with repeats within 1 s dropped. Replaces the view's OnClickListener.
     */
    public static Disposable bindEvents(View view, Consumer<Object> onClick) {
        // throttleFirst passes one click, then ignores clicks for 1 s on the computation
        // scheduler; disposing the result stops delivery.
        return Observable.create(new LViewClickOnSubscribe(view))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(onClick);
    }
}
