/*
 * Tracks activities through the application lifecycle callbacks. Each creation pushes the activity
 * onto a stack, each destruction removes it, and each resume is remembered through a weak
 * reference. The stack fills only through these callbacks, so the single instance holds nothing
 * unless it is registered with the Application. getCurrentActivity prefers the remembered resumed
 * activity and falls back to the stack; finishAllActivity asks every tracked activity to finish.
 */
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
    /**
     * Weak, so an activity that is destroyed without another resume following it does not stay
     * reachable from here.
     */
    private WeakReference<Activity> resumed;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * The activity resumed last, or the one created last if it has not been resumed yet; finishing
     * activities count as gone.
     */
    public static Activity getCurrentActivity() {
        Activity activity = INSTANCE.resumed == null ? null : INSTANCE.resumed.get();
        // The stack check rejects an activity that is already destroyed but still reachable
        // through the weak reference.
        if (activity != null && INSTANCE.activityStack.contains(activity) && !activity.isFinishing()) {
            return activity;
        }
        // Walks from the newest creation down. For example, [A, B] with B finishing returns A; an
        // empty stack gives null.
        for (int i = INSTANCE.activityStack.size() - 1; i >= 0; i--) {
            if (!INSTANCE.activityStack.get(i).isFinishing()) return INSTANCE.activityStack.get(i);
        }
        return null;
    }

    public static void finishAllActivity() {
        // Iterates over a copy because the destruction callbacks remove entries from the stack.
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
