/*
 * Shows the course hours of one subject in a vertical list, as one page inside ClassFragment's
 * pager. The subject name travels through the fragment arguments from newInstance to initView. It
 * is sent to the presenter on every load: first from initData, then again on each REFRESH_COURSE
 * event from RxBus. Results replace the list contents in place. A LOGIN_DATE failure pushes the
 * stored login flag up to the parent ClassFragment, which switches to its login prompt when the
 * flag is false.
 */
package com.solradex.aik.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solradex.aik.R;
import com.solradex.aik.adapter.CourseListAdapter;
import com.solradex.aik.base.BaseFragment;
import com.solradex.aik.bean.ClassHourListBean;
import com.solradex.aik.bean.ProjectListBean;
import com.solradex.aik.bean.RxBusBean;
import com.solradex.aik.common.Constants;
import com.solradex.aik.common.ErrorCode;
import com.solradex.aik.mvp.Presenter.ClassPrensenter;
import com.solradex.aik.mvp.View.ClassContract;
import com.solradex.aik.utils.SpUtils;
import com.solradex.aik.utils.ToastUtils;
import com.solradex.aik.utils.rx.RxBus;
import com.solradex.aik.widget.ItemDecoration.SpaceingItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CourseTabFragment extends BaseFragment implements ClassContract.View {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @Inject
    ClassPrensenter prensenter;
    /**
     * Created once in initData and passed to the adapter, so getClassHourList must change this
     * same list rather than replace it.
     */
    private List<ClassHourListBean> mList;

    public static Fragment newInstance(String projectName) {

        Bundle args = new Bundle();
        // The key must match the one read back in initView.
        args.putString("projectName", projectName);
        CourseTabFragment fragment = new CourseTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_tab;
    }

    @Override
    protected boolean setBarEnabled() {
        return false;
    }

    @Override
    protected void initAutiSoze() {

    }

    private String projectName;
    private CourseListAdapter courseListAdapter;

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initView() {
        getActivityComponent().inject(this);
        prensenter.attachView(this);

        projectName = getArguments().getString("projectName");

    }

    @Override
    protected void initData() {
        // The adapter lasts as long as the fragment instance, so a repeat call only fetches again
        // instead of rebuilding the list. The decoration check likewise keeps the 18 spacing from
        // being added twice to the same RecyclerView.
        if (courseListAdapter == null) {
            mList = new ArrayList<>();
            recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
            courseListAdapter = new CourseListAdapter(R.layout.item_course, mList, getActivity());
            if (recycleview.getItemDecorationCount() == 0) {
                recycleview.addItemDecoration(new SpaceingItemDecoration(18));
            }
            recycleview.setAdapter(courseListAdapter);
            courseListAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
            prensenter.getClassHourList(projectName);
        } else {
            prensenter.getClassHourList(projectName);
        }

    }

    @Override
    public void responeseSubscribe() {
        super.responeseSubscribe();

        // Each page instance subscribes for itself and reloads with its own projectName.
        RxBus.getInstance().tObservable(this, RxBusBean.class).subscribe(new Consumer<RxBusBean>() {
            @Override
            @SuppressLint("CheckResult")
            public void accept(RxBusBean rxBusBean) throws Exception {
                int type = rxBusBean.getRxType();
                // Only REFRESH_COURSE events trigger a reload. Other types are ignored.
                if (type == Constants.REFRESH_COURSE) {
                    prensenter.getClassHourList(projectName);
                }
            }
        });
    }

    @Override
    public void showMessage(@NonNull String msg) {
    }

    @Override
    public void onFail(String tag, int code) {
        hidLoadingDialog();
        // Only LOGIN_DATE shows a toast. It also syncs the parent's login/course views with the
        // stored login flag.
        if (code == ErrorCode.LOGIN_DATE) {
            ToastUtils.showShort("未登录");
            boolean loginStatus = SpUtils.getLoginStatus();
            // The cast assumes this page is hosted by a ClassFragment, as it is when created
            // through that fragment's getSubjectList.
            ClassFragment parentFragment = (ClassFragment) CourseTabFragment.this.getParentFragment();
            parentFragment.setLoginStatus(loginStatus);

        }
    }

    @Override
    public void getSubjectList(List<ProjectListBean> listBeans) {

    }

    @Override
    public void getClassHourList(List<ClassHourListBean> hourListBeans) {
        hidLoadingDialog();
        // A null or empty result keeps the previous items on screen. Otherwise, for example, 4
        // hours replace whatever was listed before with exactly those 4.
        if (hourListBeans != null && hourListBeans.size() > 0) {
            mList.clear();
            mList.addAll(hourListBeans);
            courseListAdapter.notifyDataSetChanged();
        }
    }


}
