/*
 * Custom Android application class that runs once per process and sets up shared libraries before
 * any activity opens. onCreate saves itself in a static context field, creates a static Handler
 * and registers the activity tracker for lifecycle callbacks. It then configures the image loader,
 * file downloader, logging, video rendering, toasts, loading-state callbacks and screen-size
 * adaptation. Other code reaches the instance through get, getContext and getComponent, and the
 * static accessors depend on onCreate having run first.
 */
package com.solradex.aik;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;

import cn.bingoogolapple.photopicker.imageloader.BGAImage;

import com.kingja.loadsir.core.LoadSir;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solradex.aik.base.Component.ApplicationComponent;
import com.solradex.aik.base.Component.DaggerApplicationComponent;
import com.solradex.aik.base.Module.ApplicationModule;
import com.solradex.aik.callback.ErrorCallback;
import com.solradex.aik.manager.ActivityManager;
import com.solradex.aik.ui.fragment.BGAGlideImageLoader3;
import com.solradex.aik.utils.LogUtils;

import es.dmoral.toasty.Toasty;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.ScreenUtils;

@SuppressWarnings("deprecation")
public class Application extends android.app.Application  {
    public static String TAG = "Application";
    public static StringBuilder cacheMsg = new StringBuilder();
    public static MsgDisplayListener msgDisplayListener;
    public static RefWatcher mRefWatcher;
    private ApplicationComponent applicationComponent;
    private IWXAPI api;

    public static Handler handler;
    private static Context context;

    /**
     * Casts the application context, so it works from any Context but throws ClassCastException if
     * the manifest declares a different application class.
     */
    public static Application get(Context context) {
        return (Application) context.getApplicationContext();
    }


    /**
     * Returns null until onCreate has assigned the field.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BGAImage.setImageLoader(new BGAGlideImageLoader3());
        context = this;
        // A Handler built with no argument binds to the calling thread's looper, and onCreate runs
        // on the main thread, so posted work runs there.
        handler = new Handler();
        activityCallBack();

        // Both timeouts are in milliseconds, so 15_000 gives each connect and each read 15
        // seconds.
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(new FileDownloadUrlConnection
                        .Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15_000)
                        .readTimeout(15_000)))
                .commit();

        // Passes a constant true rather than the result of debugMode, so the log switch is on for
        // every build type.
        isDebug(true);
        GSYVideoType.setRenderType(1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A builder with nothing enabled yields a VM policy with no checks, and it replaces
            // the existing VM policy on API 24 and above.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        // 提示框配置
        Toasty.Config.getInstance()
                .tintIcon(false)
                .setToastTypeface(Typeface.DEFAULT)
                .setTextSize(18)
                .allowQueue(true)
                .apply();
        this.initLoadingSir();

        // Runs before each activity is adapted, so the values set here are refreshed for every
        // activity and after each rotation.
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                //当屏幕横竖屏时 修改AutoSize的默认参数
                AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0]);
                // Screen size is read again for each activity because width and height swap on
                // rotation; index 0 is the width and index 1 the height.
                AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1]);

                // The design size follows orientation, 640 by 360 dp in landscape and 360 by 640
                // in portrait, so the short side stays 360 dp.
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(640).setDesignHeightInDp(360);
                } else {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640);
                }
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
            }
        });
    }


    private void initLoadingSir() {
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())//添加各种状态页
                .commit();
    }


    private void isDebug(boolean isDebug) {
        initLog(isDebug);
    }

    /**
     * Console output is enabled down to verbose level while file logging stays off, and the
     * resulting config is logged once as a debug line.
     */
    private void initLog(boolean isDebug) {
        LogUtils.Config config = LogUtils.getConfig()
                .setLogSwitch(isDebug)
                .setConsoleSwitch(true)
                .setGlobalTag("TAG")
                .setLogHeadSwitch(false)
                .setLog2FileSwitch(false)
                .setDir("")
                .setBorderSwitch(true)
                .setConsoleFilter(Log.VERBOSE)
                .setFileFilter(Log.VERBOSE);
        LogUtils.d(config.toString());
    }

    private void activityCallBack() {
        registerActivityLifecycleCallbacks(ActivityManager.getInstance());
    }

    /**
     * Builds the component on the first call and caches it, so later calls return the same
     * instance created with this application.
     */
    public ApplicationComponent getComponent() {
        if (applicationComponent == null) {
            applicationComponent = DaggerApplicationComponent
                    .builder()
                    .applicationModule(new ApplicationModule(this))
                    .build();
        }
        return applicationComponent;
    }

    /**
     * Reads the manifest's debuggable flag, and fails if called before onCreate because getContext
     * still returns null.
     */
    public static boolean debugMode() {
        return ((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }


    public interface MsgDisplayListener {
        void handle(String msg);
    }

    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        api.registerApp("WX_APP_ID_PLACEHOLDER");

        //将该app注册到微信
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("WX_APP_ID_PLACEHOLDER");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

}
