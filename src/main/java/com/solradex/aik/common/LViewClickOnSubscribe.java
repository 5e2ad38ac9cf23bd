/*
 * Emits a View each time it is clicked, by installing a click listener on subscribe and clearing
 * it on disposal.
 */
package com.solradex.aik.common;

import android.os.Looper;
import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.MainThreadDisposable;

public class LViewClickOnSubscribe implements ObservableOnSubscribe<View>{

	private final View view;

	public LViewClickOnSubscribe(View view) {
		this.view = view;
	}

	private static void checkUiThread() {
		// Subscribing off the main thread throws IllegalStateException.
		if (Looper.getMainLooper() != Looper.myLooper()) {
			throw new IllegalStateException(
					"Must be called from the main thread. Was: " + Thread.currentThread());
		}
	}

	@Override
	public void subscribe(final ObservableEmitter<View> subscriber) throws Exception {
		checkUiThread();

		View.OnClickListener listener = new View.OnClickListener() {
			@Override public void onClick(View v) {
				if (!subscriber.isDisposed()) {
					subscriber.onNext(v);
				}
			}
		};
		// Replaces any existing listener, so a second subscription silently takes over clicks from
		// the first.
		view.setOnClickListener(listener);

		subscriber.setDisposable(new MainThreadDisposable() {
			@Override protected void onDispose() {
				// MainThreadDisposable runs this on the main thread.
				view.setOnClickListener(null);
			}
		});

	}
}
