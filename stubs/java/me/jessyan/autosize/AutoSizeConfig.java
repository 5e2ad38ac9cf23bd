// Stand-in for me.jessyan:autosize (not served here): screen adaptation by rewriting the density.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.utils.ScreenUtils;

/**
 * Before each activity is created or started, sets the density of the activity's and the
 * application's DisplayMetrics so that the screen width (or, for a CustomAdapt activity that asks
 * for it, the height) measures exactly the design size in dp. The listener runs before and after.
 * The first getInstance() finds the Application itself and registers the lifecycle callbacks.
 * The design size comes from the manifest meta-data design_width_in_dp / design_height_in_dp
 * (default 360 x 640) until set here.
 */
public final class AutoSizeConfig {

    private static final String TAG = "AutoSize";
    private static AutoSizeConfig instance;

    private Application application;
    private onAdaptListener adaptListener;
    private int screenWidth;
    private int screenHeight;
    private int designWidthInDp = 360;
    private int designHeightInDp = 640;

    private AutoSizeConfig() {
    }

    public static synchronized AutoSizeConfig getInstance() {
        if (instance == null) {
            instance = new AutoSizeConfig();
            instance.init(currentApplication());
        }
        return instance;
    }

    /**
     * The library starts itself through its own ContentProvider when the app launches. This stub
     * instead finds the Application by reflection on the first getInstance(). Its callbacks are
     * only registered then, so an activity created before that call misses the created-time
     * adaptation.
     */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private void init(Application app) {
        if (app == null) {
            Log.w(TAG, "no Application yet: activities are not adapted");
            return;
        }
        application = app;
        int[] size = ScreenUtils.getScreenSize(app);
        screenWidth = size[0];
        screenHeight = size[1];
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                designWidthInDp = info.metaData.getInt("design_width_in_dp", designWidthInDp);
                designHeightInDp = info.metaData.getInt("design_height_in_dp", designHeightInDp);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                adapt(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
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
            }
        });
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        this.adaptListener = onAdaptListener;
        return this;
    }

    public onAdaptListener getOnAdaptListener() {
        return adaptListener;
    }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    public AutoSizeConfig setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        return this;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
        return this;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        this.designHeightInDp = designHeightInDp;
        return this;
    }

    private void adapt(Activity activity) {
        if (adaptListener != null) adaptListener.onAdaptBefore(activity, activity);
        boolean baseOnWidth = true;
        float sizeInDp = 0;
        if (activity instanceof CustomAdapt) {
            baseOnWidth = ((CustomAdapt) activity).isBaseOnWidth();
            sizeInDp = ((CustomAdapt) activity).getSizeInDp();
        }
        if (sizeInDp <= 0) sizeInDp = baseOnWidth ? designWidthInDp : designHeightInDp;
        int screenSize = baseOnWidth ? screenWidth : screenHeight;
        if (sizeInDp > 0 && screenSize > 0) {
            float density = screenSize / sizeInDp;
            float fontScale = application.getResources().getConfiguration().fontScale;
            setDensity(activity.getResources().getDisplayMetrics(), density, fontScale);
            setDensity(application.getResources().getDisplayMetrics(), density, fontScale);
        }
        if (adaptListener != null) adaptListener.onAdaptAfter(activity, activity);
    }

    @SuppressWarnings("deprecation")
    private static void setDensity(DisplayMetrics metrics, float density, float fontScale) {
        metrics.density = density;
        metrics.scaledDensity = density * fontScale;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
