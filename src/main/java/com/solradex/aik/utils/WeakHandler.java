/*
 * Each posted Runnable goes into a WeakRunnable that holds it weakly, while mPending keeps it
 * strongly until it runs or is removed. post records the pair before queuing the wrapper, the
 * wrapper drops its own entry just before running, and removeCallbacks finds the wrapper by the
 * original Runnable to cancel it. mPending is guarded by locking on itself.
 */
package com.solradex.aik.utils;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Handler whose message queue holds posted Runnables only weakly. This object keeps them strongly
 * until they run or are removed, so they live as long as their owner and no longer.
 */
public class WeakHandler {

    private final Handler mHandler;
    private final Map<Runnable, WeakRunnable> mPending = new HashMap<>();

    public WeakHandler(Looper looper) {
        mHandler = new Handler(looper);
    }

    public final boolean post(Runnable r) {
        // Posting the same Runnable again replaces its entry, so a later removeCallbacks cancels
        // only the newest wrapper.
        WeakRunnable w = new WeakRunnable(r, mPending);
        synchronized (mPending) {
            mPending.put(r, w);
        }
        return mHandler.post(w);
    }

    public final void removeCallbacks(Runnable r) {
        WeakRunnable w;
        synchronized (mPending) {
            w = mPending.remove(r);
        }
        if (w != null) {
            mHandler.removeCallbacks(w);
        }
    }

    private static final class WeakRunnable implements Runnable {
        private final WeakReference<Runnable> mRunnable;
        private final WeakReference<Map<Runnable, WeakRunnable>> mPending;

        WeakRunnable(Runnable runnable, Map<Runnable, WeakRunnable> pending) {
            mRunnable = new WeakReference<>(runnable);
            mPending = new WeakReference<>(pending);
        }

        @Override
        public void run() {
            Runnable r = mRunnable.get();
            Map<Runnable, WeakRunnable> pending = mPending.get();
            // A collected Runnable means its owner is gone, so nothing runs.
            if (r == null || pending == null) {
                return;
            }
            synchronized (pending) {
                // The identity check stops an older wrapper of a re-posted Runnable from removing
                // the newer wrapper's entry.
                if (pending.get(r) == this) {
                    pending.remove(r);
                }
            }
            r.run();
        }
    }
}
