/*
 * Main screen with a three-tab bottom bar (home, class, me) that switches fragments inside
 * layFrame. initView finds the views and makes this activity their click listener. initData fills
 * the parallel lists tabList, imgList and fragments, all in the same order as the image and
 * imageSelect arrays, then clicks home to show the first tab. onClick turns a tab id into an
 * index, shows that fragment by hide/show and restyles the old and new tabs. responeseSubscribe
 * listens on RxBus for GO_LOGIN and sends the user back to LoginActivity.
 */
package com.solradex.aik.ui.activitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solradex.aik.R;
import com.solradex.aik.base.BaseActivity;
import com.solradex.aik.bean.RxBusBean;
import com.solradex.aik.common.Constants;
import com.solradex.aik.manager.ActivityManager;
import com.solradex.aik.ui.fragment.ClassFragment;
import com.solradex.aik.ui.fragment.HomeFragment;
import com.solradex.aik.ui.fragment.MeFragment;
import com.solradex.aik.utils.SpUtils;
import com.solradex.aik.utils.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

//主页
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Index i of tabList, imgList, fragments, image and imageSelect refers to the same tab: 0
     * home, 1 class, 2 me.
     */
    private ArrayList<TextView> tabList = new ArrayList<>();
    private ArrayList<ImageView> imgList = new ArrayList<>();
    /**
     * The fragment now visible; showFragment hides it before showing the next one.
     */
    public Fragment curFragment;
    private FrameLayout layFrame;
    private LinearLayout linearLayout2;
    private RelativeLayout navHome;
    private ImageView navIvHome;
    private TextView navTvHome;
    private RelativeLayout navClass;
    private ImageView navIvClass;
    private TextView navTvClass;
    private RelativeLayout navMe;
    private ImageView navIvMe;
    private TextView navTvMe;
    private RxPermissions rxPermissions;
    private Disposable mdDisposable;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int[] image = {
            R.drawable.nav_un_home,
            R.drawable.nav_un_class,
            R.drawable.nav_un_me
    };
    private int[] imageSelect = {
            R.drawable.nav_home,
            R.drawable.nav_class,
            R.drawable.nav_me
    };
    /**
     * Starts at 1, not 0, so the first home click (index 0) counts as a change and applies the
     * selected styling.
     */
    private int curIndex = 1;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        layFrame = findViewById(R.id.layFrame);
        linearLayout2 = findViewById(R.id.linearLayout2);
        navHome = findViewById(R.id.nav_home);
        navIvHome = findViewById(R.id.nav_iv_home);
        navTvHome = findViewById(R.id.nav_tv_home);
        navClass = findViewById(R.id.nav_class);
        navIvClass = findViewById(R.id.nav_iv_class);
        navTvClass = findViewById(R.id.nav_tv_class);
        navMe = findViewById(R.id.nav_me);
        navIvMe = findViewById(R.id.nav_iv_me);
        navTvMe = findViewById(R.id.nav_tv_me);
        navClass.setOnClickListener(this);
        navHome.setOnClickListener(this);
        navMe.setOnClickListener(this);
        // Created here so that initPremiss, called next, has it.
        rxPermissions = new RxPermissions(this);
        initPremiss();
    }

    @Override
    protected void initData() {
        // Must run before initNavigations, because the simulated click in onClick reads fragments,
        // imgList and tabList by index.
        getButtonView();//各个界面的bean
        initNavigations();//默认选中首页

    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_main;
    }

    @SuppressLint("CheckResult")
    @Override
    public void responeseSubscribe() {
        super.responeseSubscribe();
        //拉去登录失效的消息
        RxBus.getInstance().tObservable(this, RxBusBean.class).subscribe(new Consumer<RxBusBean>() {
            @Override
            public void accept(RxBusBean bean) throws Exception {
                // Only GO_LOGIN is handled; any other type falls through and is ignored.
                switch (bean.getRxType()) {
                    case Constants.GO_LOGIN:
                        Activity currentActivity = ActivityManager.getCurrentActivity();
                        // GO_LOGIN acts on every screen but login.
                        if (currentActivity != null && !(currentActivity instanceof LoginActivity)) {
                            //token失效时清除用户信息并跳转登录
                            SpUtils.clearUserInfo();
                            toClass(MainActivity.this, LoginActivity.class);
                            ActivityManager.finishAllActivity();
                        }
                        break;
                }
            }
        });
    }

    //沉浸式状态栏
    @Override
    protected void setImmersionBar() {
        mImmersionBar.statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .init();
    }

    //权限请求
    @SuppressLint("CheckResult")
    private void initPremiss() {
        // Both storage permissions are requested in one call while the screen is being set up.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> aBoolean.booleanValue());
    }

    //默认选中界面
    private void initNavigations() {
        // performClick runs onClick with the home tab, so startup goes through the same path as a
        // user tap.
        navHome.performClick();
    }

    //各个界面的bean初始化
    private void getButtonView() {
        tabList.add(navTvHome);
        tabList.add(navTvClass);
        tabList.add(navTvMe);
        imgList.add(navIvHome);
        imgList.add(navIvClass);
        imgList.add(navIvMe);
        fragments.add(HomeFragment.newInstance());
        fragments.add(ClassFragment.newInstance());
        fragments.add(MeFragment.newInstance());

    }

    /**
     * Only the three nav views use this listener, so each click sets index to 0, 1 or 2 before it
     * is read.
     */
    int index = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_home:
                index = 0;
                break;
            case R.id.nav_class:
                index = 1;
                break;
            case R.id.nav_me:
                index = 2;
                break;
        }
        // At startup index is 0 and curIndex is 1, so home gets nav_home and black_03, class falls
        // back to nav_un_class and gray_textcolor, and curIndex becomes 0. Tapping the current tab
        // again reshows its fragment but skips restyling.
        showFragment(fragments.get(index), R.id.layFrame);
        if (curIndex != index) {
            imgList.get(index).setImageResource(imageSelect[index]);
            tabList.get(index).setTextColor(getResources().getColor(R.color.black_03));

            imgList.get(curIndex).setImageResource(image[curIndex]);
            tabList.get(curIndex).setTextColor(getResources().getColor(R.color.gray_textcolor));
            curIndex = index;
        }

    }

    //fragment切换
    private void showFragment(Fragment showFragment, int idContainer) {
        // Fragments are hidden and shown rather than replaced, so each keeps its views and state
        // and is added to the container only on its first show.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (null != curFragment) {
            transaction.hide(curFragment);
        }
        if (showFragment.isAdded()) {
            transaction.show(showFragment);
        } else {
            transaction.add(idContainer, showFragment).show(showFragment);
        }
        // commit schedules the transaction rather than running it at once, and curFragment is set
        // right away so the next switch knows which fragment to hide.
        transaction.commit();
        curFragment = showFragment;
    }
}
