/*
 * Hosts a tab bar and a pager of course lists that are shown only when the stored login flag says
 * the user is signed in; otherwise it shows a login prompt that opens LoginActivity. initView
 * injects and attaches the presenter. initData then wires the tabs, shows a loading dialog and
 * asks the presenter for subjects. getSubjectList refills the shared fragmentList and tabTitle
 * lists with one CourseTabFragment per subject and refreshes the pager. Tab taps and page swipes
 * both go to updateTabView, and setLoginStatus lets a child page switch between the two layouts.
 */
package com.solradex.aik.ui.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.solradex.aik.R;
import com.solradex.aik.adapter.TabAdapter;
import com.solradex.aik.base.BaseFragment;
import com.solradex.aik.bean.ClassHourListBean;
import com.solradex.aik.bean.ProjectListBean;
import com.solradex.aik.mvp.Presenter.ClassPrensenter;
import com.solradex.aik.mvp.View.ClassContract;
import com.solradex.aik.ui.activitys.LoginActivity;
import com.solradex.aik.utils.SpUtils;
import com.solradex.aik.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ClassFragment extends BaseFragment implements ClassContract.View {


    @BindView(R.id.text)
    TextView text;
    @Inject
    ClassPrensenter prensenter;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private String[] mlist = {"关注", "推荐", "国展", "要闻", "人物", "技法", "学术", "篆刻", "闲情", "言论"};
    private int currenTab = 0;
    /**
     * fragmentList and tabTitle are handed by reference to the TabAdapter, so getSubjectList
     * changes them in place and then notifies the adapter instead of building new lists.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> tabTitle = new ArrayList<>();
    /**
     * Assigned only in the logged-in branch of initData; setLoginStatus uses null here to tell
     * that the tabs were never built.
     */
    private TabAdapter adapter;

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    private TabAdapter tabAdapter;

    public static Fragment newInstance() {
        Bundle bundle = new Bundle();
        ClassFragment fragment = new ClassFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAutiSoze() {

    }

    @Override
    protected void initView() {
        getActivityComponent().inject(this);
        prensenter.attachView(this);
    }


    @Override
    public void responeseSubscribe() {
        super.responeseSubscribe();

    }

    @Override
    protected boolean setBarEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        // The branch is chosen from the stored login flag each time initData runs, including when
        // setLoginStatus calls it.
        if (SpUtils.getLoginStatus()) {//登陆
            constraintlayout.setVisibility(View.VISIBLE);
            rlLogin.setVisibility(View.INVISIBLE);
            adapter = new TabAdapter(getChildFragmentManager(), fragmentList, tabTitle);
            viewpager.setAdapter(adapter);
            tablayout.setViewPager(viewpager);
            // This listener and the page change listener below both call updateTabView, so the
            // title sizes follow a tap on a tab as well as a swipe of the pager.
            tablayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    updateTabView(position);
                }

                @Override
                public void onTabReselect(int position) {
                }
            });
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    updateTabView(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // The dialog shown here is hidden in getSubjectList and in onFail.
            showLoadingDialog(false);
            prensenter.getSubjectList();


        } else {//未登录
            rlLogin.setVisibility(View.VISIBLE);
            constraintlayout.setVisibility(View.INVISIBLE);
            btnLogin.setOnClickListener(view -> {
                toClass(getActivity(), LoginActivity.class);
            });
        }

    }

    /**
     * The size is set in pixels, so the sp values are converted first. The selected title is
     * 22sp and the rest are 16sp.
     */
    private void updateTabView(int position) {
        // For example, with 10 tabs and position 2, tab 2 gets 22sp and the other nine get 16sp.
        // Every tab is set on each call, so a title enlarged earlier is shrunk back.
        int count = tablayout.getTabCount();
        for (int i = 0; i < count; i++) {
            TextView mView = tablayout.getTitleView(i);
            if (i == position) {
                mView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(22));
            } else {
                mView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(16));
            }

        }
    }

    @Override
    public void onClick(View v) {

    }

    /*
    设置登录状态， 登陆成功要显示课程
     */
    public void setLoginStatus(boolean status) {
        // The status bar colour depends on the stored login flag, so it is reapplied before the
        // views are switched.
        initImmersionBar();
        if (status) {
            constraintlayout.setVisibility(View.VISIBLE);
            rlLogin.setVisibility(View.INVISIBLE);
            // Created logged out: the tabs are set up and the subjects requested only now.
            if (adapter == null) {
                // initData reads the stored flag rather than status, so the tabs are only built if
                // that flag is also true.
                initData();
            }
        } else {
            rlLogin.setVisibility(View.VISIBLE);
            constraintlayout.setVisibility(View.INVISIBLE);
            btnLogin.setOnClickListener(view -> {
                toClass(getActivity(), LoginActivity.class);
            });
        }
    }

    @Override
    public void onFail(String tag, int code) {
        // Any failure only hides the loading dialog; existing tabs are left as they are.
        hidLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String msg) {

    }

    @Override
    public void getSubjectList(List<ProjectListBean> listBeans) {
        hidLoadingDialog();
        // A null or empty list leaves the current tabs and pages untouched. Otherwise both lists
        // are cleared first, so a repeated response replaces the tabs rather than appending to
        // them. For example, three subjects yield three titles and three pages, each page created
        // with its subject's name.
        if (listBeans != null && listBeans.size() > 0) {
            tabTitle.clear();
            fragmentList.clear();
            for (int i = 0; i < listBeans.size(); i++) {
                tabTitle.add(listBeans.get(i).getName());
                fragmentList.add(CourseTabFragment.newInstance(listBeans.get(i).getName()));
            }
            adapter.notifyDataSetChanged();
            tablayout.notifyDataSetChanged();
            // the first page is shown without a tab tap or swipe, so its title is enlarged here
            updateTabView(viewpager.getCurrentItem());
        }
    }

    @Override
    public void initImmersionBar() {
        // Only the status bar colour differs between the two states: the FEE44D resource when
        // logged in and white otherwise. Both states use dark status bar icons and a white
        // navigation bar.
        if (SpUtils.getLoginStatus()) {
            ImmersionBar.with(this)
                    .navigationBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.FEE44D)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .navigationBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .init();
        }

    }

    @Override
    public void getClassHourList(List<ClassHourListBean> listBeans) {
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_class;
    }


}
