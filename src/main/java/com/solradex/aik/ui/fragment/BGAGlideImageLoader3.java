/*
 * Adapts Glide to the photo picker's BGAImageLoader contract so the picker can show, fetch and
 * throttle images. display loads a path into an ImageView through a request tied to the view's
 * Activity and reports success to the delegate. download decodes a URL to a Bitmap through a
 * request tied to the application and reports success or failure. pause and resume forward to that
 * Activity's Glide request manager. Both loading methods first pass their input through the
 * inherited getPath, and they report that resulting string, not the raw argument, to their
 * delegates.
 */
package com.solradex.aik.ui.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;
import cn.bingoogolapple.photopicker.imageloader.BGAImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class BGAGlideImageLoader3 extends BGAImageLoader {
    @Override
    public void display(final ImageView imageView, String path, @DrawableRes int loadingResId, @DrawableRes int failResId, int width, int height, final DisplayDelegate delegate) {
        final String currentPath = getPath(path);

        // The width and height go to override, so Glide decodes the image at that size rather than
        // at the view's measured size.
        Glide.with(getActivity(imageView))
                .load(currentPath)
                .placeholder(loadingResId)
                .error(failResId)
                .override(width, height)
                .dontAnimate()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (delegate != null) {
                            delegate.onSuccess(imageView, currentPath);
                        }
                        // Returning false tells Glide the listener has not consumed the result, so
                        // Glide still sets the drawable on the ImageView. When delegate is null,
                        // nothing is reported.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void download(final String url, final DownloadDelegate delegate) {
        final String currentUrl = getPath(url);

        // Using the application context means the download is not cancelled when any Activity or
        // Fragment stops.
        Glide.with(BGABaseAdapterUtil.getApp())
                .asBitmap()
                .load(currentUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (delegate != null) {
                            delegate.onSuccess(currentUrl, resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (delegate != null) {
                            delegate.onFailed(currentUrl);
                        }
                    }
                });

    }

    @Override
    public void pause(Activity activity) {
        Glide.with(activity).pauseRequests();
    }

    @Override
    public void resume(Activity activity) {
        Glide.with(activity).resumeRequestsRecursive();
    }
}
