/*
 * Event bus: post pushes non-null events into one process-wide serialized PublishSubject.
 * tObservable filters that stream by type, delivers on the main thread and, for a LifecycleOwner,
 * completes it when the owner is destroyed. Subscribers get only events posted after they
 * subscribe.
 */
package com.solradex.aik.utils.rx;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线. Subscriptions made through tObservable end when their owner is destroyed.
 */
public class RxBus {

    private static volatile RxBus instance;

    /**
     * toSerialized lets several threads call onNext without overlapping deliveries.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static RxBus getInstance() {
        // Double-checked locking; volatile makes the published instance visible to other threads
        // fully built.
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * null is dropped: subjects do not accept it.
     */
    public void post(Object event) {
        if (event != null) {
            bus.onNext(event);
        }
    }

    /**
     * Events of the given type, on the main thread, until owner (a Fragment or FragmentActivity)
     * is destroyed.
     */
    public <T> Observable<T> tObservable(Object owner, Class<T> type) {
        Observable<T> observable = bus.ofType(type).observeOn(AndroidSchedulers.mainThread());
        if (owner instanceof LifecycleOwner) {
            // takeUntil completes the stream on the first item from destroyed, and disposing
            // destroyed removes its lifecycle observer.
            observable = observable.takeUntil(destroyed((LifecycleOwner) owner));
        }
        return observable;
    }

    private static Observable<Object> destroyed(LifecycleOwner owner) {
        return Observable.create(emitter -> {
            Lifecycle lifecycle = owner.getLifecycle();
            // An owner that is already destroyed ends the stream at once, since an observer added
            // now would never receive ON_DESTROY.
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(owner);
                return;
            }
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(source);
                }
            };
            lifecycle.addObserver(observer);
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
        });
    }
}
