/*
 * Shows short Toasty toasts, ignoring a null context or empty message and moving calls made off
 * the main thread onto the main looper.
 */
package com.solradex.aik.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.solradex.aik.Application;

import es.dmoral.toasty.Toasty;

/**
 * 提示框: short toasts through Toasty; calls from other threads are moved to the main thread.
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShort(String msg) {
        showShort(Application.getContext(), msg);
    }

    public static void showShort(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The posted lambda calls showShort again on the main thread, where this check passes and
        // the toast is shown.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> showShort(context, msg));
            return;
        }
        Toasty.normal(context, msg, Toast.LENGTH_SHORT).show();
    }
}
