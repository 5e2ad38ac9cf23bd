/*
 * Inflates the layout and binds views only once per instance, then hands the same root view back
 * on later onCreateView calls after detaching it from any old parent. Each onCreateView call runs
 * initAutiSoze and responeseSubscribe, even when the cached root is reused. onActivityCreated then
 * runs initView before initData. A single field holds the loading dialog, and onDestroy dismisses
 * it.
 */
package com.solradex.aik.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.solradex.aik.base.Component.ActivityComponent;
import com.solradex.aik.base.Component.ActivityComponentFactory;

/**
 * Base fragment that caches its root view, and offers the activity component, navigation helpers
 * and a loading dialog.
 */
public abstract class BaseFragment extends SimpleImmersionFragment implements View.OnClickListener {

    private ActivityComponent activityComponent;
    protected View mRootView;
    private ProgressDialog loadingDialog;

    @Override
    public boolean immersionBarEnabled() {
        // Subclasses decide through setBarEnabled whether the immersion bar is applied to this
        // fragment.
        return setBarEnabled();
    }

    protected abstract boolean setBarEnabled();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            // Inflated without a parent, so nothing is attached here; the returned view is
            // attached by the fragment manager.
            mRootView = inflater.inflate(getLayout(), null);
            // Binding runs only with the first inflation, so the bound fields keep pointing at the
            // cached views.
            ButterKnife.bind(this, mRootView);
        }
        // A reused root view may still be attached to its old container.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // These two run on every onCreateView call, not only the first, so a reused root meets
        // them again.
        initAutiSoze();
        responeseSubscribe();
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so mRootView and the bound views already exist.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        // Dismisses any dialog still up so it does not outlive the fragment.
        hidLoadingDialog();
        super.onDestroy();
    }

    protected abstract int getLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initAutiSoze();

    /**
     * Hook for RxBus subscriptions; overrides call super.
     */
    public void responeseSubscribe() {
    }

    public ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            // Built from the host activity and then reused, so the first call must come while the
            // fragment is attached and getActivity is not null.
            activityComponent = ActivityComponentFactory.create(getActivity());
        }
        return activityComponent;
    }

    /**
     * Unlike BaseActivity's toClass, only BaseActivity subclasses are accepted here.
     */
    protected void toClass(Context context, Class<? extends BaseActivity> activity) {
        toClass(context, activity, null);
    }

    protected void toClass(Context context, Class<? extends BaseActivity> activity, Bundle extras) {
        Intent intent = new Intent(context, activity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    protected void showLoadingDialog(boolean cancelable) {
        // A second call while a dialog is showing keeps the first one, so the first call's
        // cancelable value stays in force.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage("加载中...");
        loadingDialog.setCancelable(cancelable);
        // Outside touches never cancel; with cancelable true, only the back key can cancel.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * Safe to call when no dialog is up.
     */
    protected void hidLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Dropping the reference lets the dialog and the activity it was built on be released.
        loadingDialog = null;
    }
}
