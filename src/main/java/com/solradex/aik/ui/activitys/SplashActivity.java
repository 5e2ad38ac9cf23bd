/*
 * Waits SPLASH_DELAY ms on the main looper, then opens MainActivity and finishes itself. initView
 * injects and attaches the presenter before initData posts the delayed runnable. onDestroy removes
 * that runnable and detaches the presenter. The SplashView callbacks do nothing.
 */
package com.solradex.aik.ui.activitys;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.solradex.aik.R;
import com.solradex.aik.base.BaseActivity;
import com.solradex.aik.bean.SplashBean;
import com.solradex.aik.mvp.Presenter.SplashPrensenter;
import com.solradex.aik.mvp.View.SplashView;

import javax.inject.Inject;

/**
 * Launcher screen: shows the splash layout for a moment, then opens MainActivity and closes.
 */
public class SplashActivity extends BaseActivity implements SplashView {

    /**
     * In milliseconds; the tests' startApp idles the main looper for 1600 ms so this has fired.
     */
    private static final long SPLASH_DELAY = 1500;

    @Inject
    SplashPrensenter prensenter;
    /**
     * Tied to the main looper so that goMain, which navigates and finishes, runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable goMain = () -> {
        navigate(MainActivity.class);
        finish();
    };

    @Override
    protected void initView() {
        getActivityComponent().inject(this);
        prensenter.attachView(this);
    }

    @Override
    protected void initData() {
        handler.postDelayed(goMain, SPLASH_DELAY);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void getSplash(SplashBean bean) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onFail(String msg, int type) {

    }

    @Override
    protected void onDestroy() {
        // Leaving early (e.g. back pressed) must not open MainActivity afterwards.
        handler.removeCallbacks(goMain);
        // Guards the case where injection never ran.
        if (prensenter != null) {
            prensenter.detachView();
        }
        super.onDestroy();
    }
}
