/*
 * Settings screen backed by a LoginPrensenter. initView injects and attaches the presenter, looks
 * up the views and wires the buttons; initData sets the title and the app version, and shows log
 * out only when SpUtils reports a login. Of the LoginContract.View callbacks only logOut(String)
 * has a body: it clears the stored user, opens LoginActivity and finishes the tracked activities.
 * onDestroy detaches the presenter.
 */
package com.solradex.aik.ui.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solradex.aik.R;
import com.solradex.aik.base.BaseActivity;
import com.solradex.aik.bean.LoginBean;
import com.solradex.aik.manager.ActivityManager;
import com.solradex.aik.mvp.Presenter.LoginPrensenter;
import com.solradex.aik.mvp.View.LoginContract;
import com.solradex.aik.utils.SpUtils;
import com.solradex.aik.utils.SystemUtils;
import com.solradex.aik.utils.ToastUtils;

import javax.inject.Inject;

/**
 * Settings: about, change password, app version and log out. Log out is shown only to a logged-in
 * user.
 */
public class SettingActivity extends BaseActivity implements LoginContract.View {

    /**
     * Package-visible rather than private because SettingActivity_MembersInjector assigns it
     * directly.
     */
    @Inject
    LoginPrensenter prensenter;
    private ImageView leftBtn;
    private TextView tvToolbarTitle;
    private TextView btnAbout;
    private TextView btnChangePassword;
    private TextView tvVersion;
    private TextView btnLogout;

    @Override
    protected void initView() {
        // Injection has to come before attachView, or prensenter is still null.
        getActivityComponent().inject(this);
        prensenter.attachView(this);
        leftBtn = findViewById(R.id.left_btn);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        btnAbout = findViewById(R.id.btn_about);
        btnChangePassword = findViewById(R.id.btn_change_password);
        tvVersion = findViewById(R.id.tv_version);
        btnLogout = findViewById(R.id.btn_logout);

        // The back arrow just finishes, returning to the previous screen.
        leftBtn.setOnClickListener(view -> finish());
        btnAbout.setOnClickListener(view -> toClass(this, AboutActivity.class));
        btnChangePassword.setOnClickListener(view -> toClass(this, RetrievePasswordActivity.class));
        // Only hands the request to the presenter; the local cleanup lives in logOut(String).
        btnLogout.setOnClickListener(view -> prensenter.logOut());
    }

    @Override
    protected void initData() {
        tvToolbarTitle.setText("设置");
        tvVersion.setText(SystemUtils.getAppVersionName(this));
        // GONE rather than INVISIBLE, so a logged-out user gets no empty gap where the button
        // would be.
        btnLogout.setVisibility(SpUtils.getLoginStatus() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_setting;
    }

    /**
     * Login callbacks from the shared contract do nothing on this screen.
     */
    @Override
    public void getLoginCode(String code) {

    }

    @Override
    public void loginSuccess(LoginBean body) {

    }

    /**
     * Logged out on the server: forget the user, open login and close every other screen. Login
     * starts before the tracked activities are finished, so it survives.
     */
    @Override
    public void logOut(String s) {
        SpUtils.clearUserInfo();
        ToastUtils.showShort("已退出登录");
        toClass(this, LoginActivity.class);
        ActivityManager.finishAllActivity();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onFail(String msg, int type) {

    }

    @Override
    protected void onDestroy() {
        // Guards the case where injection never happened, so onDestroy does not throw on a null
        // presenter.
        if (prensenter != null) {
            prensenter.detachView();
        }
        // super.onDestroy runs last, after the presenter is detached.
        super.onDestroy();
    }
}
