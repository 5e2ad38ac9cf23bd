package com.solradex.aik.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.solradex.aik.R;
import com.solradex.aik.base.Component.ActivityComponent;
import com.solradex.aik.base.Component.ActivityComponentFactory;

/**
 * Base activity: sets the content view, binds the views, applies the status bar, then runs
 * initView, initData and responeseSubscribe, all inside onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected ImmersionBar mImmersionBar;
    private ActivityComponent activityComponent;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated bindings look views up in the decor view, so the layout must be set first.
        setContentView(getContentViewLayout());
        unbinder = ButterKnife.bind(this);
        initImmersionBar();
        // Subclasses inject and attach their presenter in initView, which initData relies on.
        initView();
        initData();
        responeseSubscribe();
    }

    /**
     * Creates mImmersionBar before setImmersionBar runs, so subclasses can use it straight away.
     */
    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        setImmersionBar();
    }

    /**
     * Hook for RxBus subscriptions; overrides call super.
     */
    public void responeseSubscribe() {
    }

    public ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            // Created once, on first use.
            activityComponent = ActivityComponentFactory.create(this);
        }
        return activityComponent;
    }

    protected void toClass(Context context, Class<?> activity) {
        toClass(context, activity, null);
    }

    protected void toClass(Context context, Class<?> activity, Bundle extras) {
        Intent intent = new Intent(context, activity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * Starts the activity only; callers finish themselves. CLEAR_TOP drops an older instance of the
     * target and what lies above it, so a screen such as MainActivity comes up fresh.
     */
    protected void navigate(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int getContentViewLayout();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Dark status bar text on white bars; screens with other bars override it.
     */
    protected void setImmersionBar() {
        mImmersionBar.statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .init();
    }
}
