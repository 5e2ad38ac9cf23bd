package com.solradex.aik.utils.rx;

import com.solradex.aik.base.BaseBean;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * Unwraps data from the envelope (data may be null, hence Optional), requests on io and
     * delivers on the main thread.
     */
    public static <T> ObservableTransformer<BaseBean<T>, Optional<T>> handleResult() {
        return upstream -> upstream
                .map(bean -> Optional.of(bean.getData()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * RxJava 2 does not allow null items, so null data travels inside this holder.
     */
    public static class Optional<T> {
        private final T value;

        private Optional(T value) {
            this.value = value;
        }

        public static <T> Optional<T> of(T value) {
            return new Optional<>(value);
        }

        public T getIncludeNull() {
            return value;
        }
    }
}
