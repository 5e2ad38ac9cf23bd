package com.solradex.aik.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity 栈: every created activity until it is destroyed, plus the one resumed last.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final Stack<Activity> activityStack = new Stack<>();
    private WeakReference<Activity> resumed;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * The activity resumed last, or the one created last if it has not been resumed yet.
     */
    public static Activity getCurrentActivity() {
        Activity activity = INSTANCE.resumed == null ? null : INSTANCE.resumed.get();
        if (activity != null && INSTANCE.activityStack.contains(activity)) {
            return activity;
        }
        return INSTANCE.activityStack.isEmpty() ? null : INSTANCE.activityStack.peek();
    }

    public static void finishAllActivity() {
        List<Activity> activities = new ArrayList<>(INSTANCE.activityStack);
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityStack.push(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityStack.remove(activity);
    }
}
