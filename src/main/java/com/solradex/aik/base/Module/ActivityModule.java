/*
 * Dagger module built around one Activity, exposing it as Activity and Context, its support
 * FragmentManager, and one Handler made in the constructor, so every injection reads the same
 * objects.
 */
package com.solradex.aik.base.Module;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.solradex.aik.Interface.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ActivityModule {
    private Activity activity;

    private Handler mHandler;


    public ActivityModule(Activity activity) {
        this.activity = activity;
        // Binds to the constructing thread's Looper, which must already exist.
        mHandler = new Handler();
    }

    @Provides
    Activity provideActivity() {
        return this.activity;
    }


    @ActivityScope
    @Provides
    Context provideContext() {
        return activity;
    }

    @ActivityScope
    @Provides
    FragmentManager provideFragmentManager() {
        // Throws ClassCastException unless the activity is a FragmentActivity.
        return ((FragmentActivity) activity).getSupportFragmentManager();
    }

    @ActivityScope
    @Provides
    Handler provideHandler() {
        return mHandler;
    }


}
