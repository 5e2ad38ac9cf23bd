/*
 * The "me" tab screen. It shows either a login entry or the signed-in user's avatar and name,
 * depending on `SpUtils.getLoginStatus()`. `initView` and `initData` each read that status again
 * when they run. `initView` wires the navigation rows to activities. `initData` fills the profile
 * from the stored `LoginBean` and subscribes to `LoginBean` events on the `RxBus` so later events
 * refresh the same two views. Every field is filled by `MeFragment_ViewBinding`, so both methods
 * must run after binding.
 */
package com.solradex.aik.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.solradex.aik.R;
import com.solradex.aik.base.BaseFragment;
import com.solradex.aik.bean.LoginBean;
import com.solradex.aik.ui.activitys.CounselingCourseActivity;
import com.solradex.aik.ui.activitys.ExchangeCourseActivity;
import com.solradex.aik.ui.activitys.FeedBackActivity;
import com.solradex.aik.ui.activitys.LoginActivity;
import com.solradex.aik.ui.activitys.SetUserInfoActivity;
import com.solradex.aik.ui.activitys.SettingActivity;
import com.solradex.aik.utils.GlideUtils;
import com.solradex.aik.utils.SpUtils;
import com.solradex.aik.utils.rx.RxBus;
import com.solradex.aik.utils.rx.RxClick;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

public class MeFragment extends BaseFragment {

    @BindView(R.id.image_profile)
    CircleImageView imageProfile;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv0)
    ImageView iv0;
    @BindView(R.id.btn_consult)
    RelativeLayout btnConsult;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.btn_course)
    RelativeLayout btnCourse;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.btn_setting)
    RelativeLayout btnSetting;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.btn_feedback)
    RelativeLayout btnFeedback;
    @BindView(R.id.btn_login)
    ShadowLayout btn_login;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.ll_profile)
    LinearLayout llProfile;


    /**
     * Attaches an empty `Bundle`. Nothing in this class reads arguments, so the instance behaves
     * the same as one built with the constructor.
     */
    public static Fragment newInstance() {
        Bundle args = new Bundle();

        MeFragment fragment = new MeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initAutiSoze() {

    }

    @Override
    protected boolean setBarEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        // Logged in, the login button is hidden, and tapping the avatar opens the user-info
        // editor. Logged out, the whole `llLogin` row opens the login screen and the name shows a
        // fixed placeholder. Course and feedback listeners are attached only in the logged-in
        // branch, so in this method those rows get no handler while logged out.
        if (SpUtils.getLoginStatus()) {
            btn_login.setVisibility(View.GONE);
            imageProfile.setOnClickListener(v -> {
                toClass(getActivity(), SetUserInfoActivity.class);
            });

            RxClick.bindEvents(btnCourse, o -> {
                toClass(getActivity(), ExchangeCourseActivity.class);
            });

            RxClick.bindEvents(btnFeedback, o -> {
                toClass(getActivity(), FeedBackActivity.class);
            });

        } else {
            llLogin.setOnClickListener(v -> {
                toClass(getActivity(), LoginActivity.class);
            });
            tvName.setText("小帅宝");
            btn_login.setVisibility(View.VISIBLE);

        }


        // Settings and consultation are bound in both branches, so they work whether or not a user
        // is stored.
        RxClick.bindEvents(btnSetting, o -> {
            toClass(getActivity(), SettingActivity.class);
        });


        RxClick.bindEvents(btnConsult, o -> {

            toClass(getActivity(), CounselingCourseActivity.class);
        });

    }

    @Override
    protected void initData() {
        // Nothing runs when logged out, so the placeholder text set in `initView` stays.
        if (SpUtils.getLoginStatus()) {
            LoginBean loginBean = SpUtils.getUserBena();
            // A stored login with no stored bean leaves the defaults in place but still subscribes
            // below. Later events can therefore fill the profile.
            if (loginBean != null) {
                btn_login.setVisibility(View.GONE);
                GlideUtils.loadProtraitPlaceholder(getActivity(), loginBean.getAvatar(), imageProfile);
                tvName.setText(loginBean.getName());
            }

            // Each `LoginBean` posted to the bus overwrites the name and reloads the avatar. This
            // keeps the header current after the user edits the profile elsewhere. The value
            // returned by `subscribe` is not kept here.
            RxBus.getInstance().tObservable(this, LoginBean.class).subscribe(new Consumer<LoginBean>() {
                @Override
                public void accept(LoginBean loginBean) throws Exception {
                    String avatar = loginBean.getAvatar();

                    tvName.setText(loginBean.getName());
                    GlideUtils.loadProtraitPlaceholder(getActivity(), avatar, imageProfile);

                }
            });
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initImmersionBar() {
        // Uses dark status-bar icons because both system bars are set to white; light icons would
        // be unreadable on them.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
                .navigationBarColor(R.color.white).init();
    }
}
