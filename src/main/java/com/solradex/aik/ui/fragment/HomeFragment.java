/*
 * Builds the home page: a banner carousel, three buttons that open other activities, and a list of
 * course products. initView injects and attaches the presenter, looks the views up by id and wires
 * the buttons. initData sets up both adapters, shows a loading dialog and requests the home data.
 * getHomeData then hides the dialog, pushes new banners to the banner adapter and rebuilds reDatas
 * from the trial and system product groups; onFail only hides the dialog.
 */
package com.solradex.aik.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.solradex.aik.R;
import com.solradex.aik.adapter.HomeAdapter;
import com.solradex.aik.adapter.ImageAdapter;
import com.solradex.aik.base.BaseFragment;
import com.solradex.aik.bean.HomeBean;
import com.solradex.aik.mvp.Presenter.HomePrensenter;
import com.solradex.aik.mvp.View.HomeContract;
import com.solradex.aik.ui.activitys.CounselingCourseActivity;
import com.solradex.aik.ui.activitys.ExchangeCourseActivity;
import com.solradex.aik.ui.activitys.HowHaveAClassActivity;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment implements HomeContract.View {
    private TextView mText;
    private Banner mBanner;
    private LinearLayout mLinearLayout;
    private RelativeLayout mBtnShangke, mBtnZixun, mBtnDuihuan;
    private List<String> mList = new ArrayList<>();
    private ImageAdapter imageAdapter;
    private List<HomeBean.BannersBean> banners = new ArrayList<>();
    @Inject
    HomePrensenter prensenter;
    private RecyclerView mRecycleview;
    private HomeAdapter homeAdapter;
    /**
     * Shared by reference with homeAdapter, so getHomeData clears and refills it and then notifies
     * the adapter.
     */
    private List<HomeBean.ProductsBean> reDatas = new ArrayList<>();

    public static Fragment newInstance() {
        Bundle bundle = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean setBarEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        getActivityComponent().inject(this);
        prensenter.attachView(this);
        // mRootView comes from BaseFragment and must already be inflated when initView runs, since
        // every lookup here reads from it.
        mText = mRootView.findViewById(R.id.text);
        mBanner = mRootView.findViewById(R.id.banner);
        mLinearLayout = mRootView.findViewById(R.id.linearLayout);
        mBtnShangke = mRootView.findViewById(R.id.btn_shangke);
        mBtnZixun = mRootView.findViewById(R.id.btn_zixun);
        mBtnDuihuan = mRootView.findViewById(R.id.btn_duihuan);
        mRecycleview = mRootView.findViewById(R.id.recycleview);
        mRecycleview.setNestedScrollingEnabled(false);
        // Each button starts its activity through the inherited toClass with the hosting Activity.
        mBtnShangke.setOnClickListener(v -> {
            toClass(getActivity(), HowHaveAClassActivity.class);
        });
        mBtnDuihuan.setOnClickListener(v -> {
            toClass(getActivity(), ExchangeCourseActivity.class);
        });
        mBtnZixun.setOnClickListener(v -> {
            toClass(getActivity(), CounselingCourseActivity.class);
        });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        // The banner adapter starts from the empty banners list; getHomeData later passes new
        // banners through imageAdapter.updateData rather than through this field.
        imageAdapter = new ImageAdapter(banners, getActivity());
        mBanner.setAdapter(imageAdapter);
        mBanner.setIndicator(new CircleIndicator(getActivity()));
        mBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        // The dialog shown here is hidden in getHomeData and in onFail.
        showLoadingDialog(false);
        prensenter.getHomeData("weapp_link");

        homeAdapter = new HomeAdapter(R.layout.item_home_re, reDatas, getActivity());
        mRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleview.setAdapter(homeAdapter);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initAutiSoze() {

    }

    @Override
    public void showMessage(@NonNull String msg) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onFail(String tag, int code) {
        hidLoadingDialog();
    }

    @Override
    public void getHomeData(HomeBean bean) {
        LogUtils.d("ssssssssdddddddddd");
        hidLoadingDialog();
        // A null bean leaves the banners and the list as they were.
        if (bean != null) {

            // Banners are only replaced when the response has at least one, so an empty or missing
            // list keeps the current carousel.
            if (bean.getBanners() != null && bean.getBanners().size() > 0) {
                imageAdapter.updateData(bean.getBanners());
            }

            // reDatas is cleared even if both product groups turn out empty, so such a response
            // empties the list.
            reDatas.clear();

            if (bean.getTrial_products() != null && bean.getTrial_products().size() > 0) {

                for (int j = 0; j < bean.getTrial_products().size(); j++) {
                    HomeBean.ProductsBean productsBean = bean.getTrial_products().get(j);
                    productsBean.setTitleName("体验课");
                    // Only the first product of each group shows its section title, so the header
                    // appears once per group. For example, 2 trial and 3 system products give 5
                    // rows, with titles on rows 0 and 2.
                    if (j == 0) {
                        productsBean.setShowTitle(true);
                    } else {
                        productsBean.setShowTitle(false);
                    }
                    reDatas.add(productsBean);
                }

            }

            if (bean.getSystem_products() != null && bean.getSystem_products().size() > 0) {
                for (int j = 0; j < bean.getSystem_products().size(); j++) {
                    HomeBean.ProductsBean productsBean = bean.getSystem_products().get(j);
                    productsBean.setTitleName("系统课");
                    if (j == 0) {
                        productsBean.setShowTitle(true);
                    } else {
                        productsBean.setShowTitle(false);
                    }
                    reDatas.add(productsBean);
                }
            }
            homeAdapter.notifyDataSetChanged();
        }
    }


}
