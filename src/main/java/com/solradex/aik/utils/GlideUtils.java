/*
 * Wraps Glide loads into ImageViews from URLs or files, with caller options or a light-grey
 * portrait placeholder. Each public method first asks canLoad, which walks the context's wrapper
 * chain down to any Activity and refuses a null context or a destroyed Activity. Only then is the
 * request built with Glide.with on the same context. Nothing is kept between calls.
 */
package com.solradex.aik.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 图片加载. Loads are skipped for an Activity that is already destroyed (Glide would throw).
 */
public class GlideUtils {

    public static void loadImageView(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImageViewOptions(Context context, RequestOptions options, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 头像: grey placeholder; no cross-fade, which CircleImageView cannot draw.
     */
    public static void loadProtraitPlaceholder(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        ColorDrawable placeholder = new ColorDrawable(Color.LTGRAY);
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).dontAnimate())
                .into(imageView);
    }

    /**
     * options may be null.
     */
    public static void loadFile(Context context, File file, ImageView imageView, RequestOptions options) {
        if (!canLoad(context)) {
            return;
        }
        if (options == null) {
            Glide.with(context).load(file).into(imageView);
        } else {
            Glide.with(context).load(file).apply(options).into(imageView);
        }
    }

    /**
     * Unwrapping matters because a view may hold a ContextWrapper, such as a themed context,
     * instead of the Activity itself. A context with no Activity underneath, such as the
     * application context, always passes.
     */
    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            // Stops at a null base or at a wrapper whose base is itself, which would otherwise
            // loop forever.
            if (base == null || base == c) {
                break;
            }
            c = base;
        }
        return !(c instanceof Activity) || !((Activity) c).isDestroyed();
    }
}
