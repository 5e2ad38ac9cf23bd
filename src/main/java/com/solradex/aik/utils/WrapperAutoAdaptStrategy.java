/*
 * Decorates another AutoAdaptStrategy so that the onAdaptListener held by AutoSizeConfig hears
 * about each adaptation: applyAdapt calls its before hook, delegates to the wrapped strategy, then
 * calls its after hook.
 */
package com.solradex.aik.utils;

import android.app.Activity;

import me.jessyan.autosize.AutoAdaptStrategy;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

/**
 * 包装另一个 {@link AutoAdaptStrategy}，在适配前后回调
 * {@link AutoSizeConfig} 中设置的 {@link onAdaptListener}
 */

public class WrapperAutoAdaptStrategy implements AutoAdaptStrategy {

    private final AutoAdaptStrategy mAutoAdaptStrategy;

    public WrapperAutoAdaptStrategy(AutoAdaptStrategy autoAdaptStrategy) {
        mAutoAdaptStrategy = autoAdaptStrategy;
    }

    @Override
    public void applyAdapt(Object target, Activity activity) {
        // Read once per call, so the same listener gets both hooks; a null wrapped strategy still
        // fires both hooks.
        onAdaptListener listener = AutoSizeConfig.getInstance().getOnAdaptListener();
        if (listener != null)
            listener.onAdaptBefore(target, activity);
        if (mAutoAdaptStrategy != null)
            mAutoAdaptStrategy.applyAdapt(target, activity);
        if (listener != null)
            listener.onAdaptAfter(target, activity);
    }

}
