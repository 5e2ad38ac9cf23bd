/*
 * Shows one class hour's links as a list, together with its title, course name, two images and a
 * star rating based on its study status. The ClassHourListBean comes from the intent, and its id
 * drives presenter.getLinkList both in initData and on every resume. getClassLinkList appends an
 * extra "report" entry before filling the adapter. RxBus events from the list items open
 * MobanActivity for the tapped or the following link, or ReportActivity after the last real link.
 * mData keeps the last loaded list for those events, while mList is the adapter's backing list.
 */
package com.solradex.aik.ui.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solradex.aik.R;
import com.solradex.aik.adapter.ClassHourListAdapter;
import com.solradex.aik.base.BaseActivity;
import com.solradex.aik.bean.ClassHourListBean;
import com.solradex.aik.bean.ClassLinkListBean;
import com.solradex.aik.bean.RxBusBean;
import com.solradex.aik.common.Constants;
import com.solradex.aik.mvp.Presenter.ClassLinkPrensenter;
import com.solradex.aik.mvp.View.ClassLinkContract;
import com.solradex.aik.utils.GlideUtils;
import com.solradex.aik.utils.LogUtils;
import com.solradex.aik.utils.rx.RxBus;
import com.solradex.aik.widget.ItemDecoration.SpaceingItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import per.wsj.library.AndRatingBar;

public class ClassLinkActivity extends BaseActivity implements ClassLinkContract.View {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.left_btn)
    ImageView left_btn;
    @BindView(R.id.ratingbar)
    AndRatingBar ratingbar;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_course)
    ImageView ivCourse;
    @BindView(R.id.ll)
    LinearLayout ll;
    private ClassHourListAdapter adapter;
    /**
     * Holds the list last delivered by the presenter, with the report entry included. It stays
     * null until the first non-empty load, so RxBus events that arrive before then do nothing.
     */
    List<ClassLinkListBean> mData;
    @Inject
    ClassLinkPrensenter prensenter;
    private ClassHourListBean classHourListBean;
    /**
     * Shared with the adapter. It is cleared and refilled in place so the adapter keeps the same
     * list reference.
     */
    private List<ClassLinkListBean> mList = new ArrayList<>();
    @Override
    protected void initView() {
        getActivityComponent().inject(this);
        prensenter.attachView(this);
        left_btn.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    @Override
    protected void initData() {
        left_btn.setImageDrawable(getResources().getDrawable(R.drawable.icon_white_back));
        classHourListBean = (ClassHourListBean) getIntent().getSerializableExtra("class_hour_bean");
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        // The count check keeps the spacing decoration from being added a second time if initData
        // runs again.
        if (recycleview.getItemDecorationCount() == 0) {
            recycleview.addItemDecoration(new SpaceingItemDecoration(18));

        }
        new RxPermissions(this);
        adapter = new ClassHourListAdapter(R.layout.item_classhour, mList, this,classHourListBean.getName());
        recycleview.setAdapter(adapter);
        if(classHourListBean!=null){
            // study_status is parsed as an integer, so a non-numeric value makes Integer.valueOf
            // throw NumberFormatException. Statuses 0, 1 and 2 map to 0, 2 and 3 stars; any other
            // value leaves the rating as it was.
            Integer  studyStatus = Integer.valueOf(classHourListBean.getStudy_status());
            if(studyStatus==0){
                ratingbar.setRating(0);
            }else if(studyStatus==1){
                ratingbar.setRating(2);
            }else if(studyStatus==2){
                ratingbar.setRating(3);
            }
            // Links are requested only when the id is non-empty.
            if(classHourListBean.get_id()!=null&&!classHourListBean.get_id().isEmpty()){
                prensenter.getLinkList(classHourListBean.get_id());
            }
            tvTitle.setText(classHourListBean.getName());
            tvName.setText(classHourListBean.getCourse_name());
            GlideUtils.loadImageView(this, classHourListBean.getCover_image(), iv);
            GlideUtils.loadImageView(this, classHourListBean.getSubject_icon(), ivCourse);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Each resume posts a REFRESH_COURSE event on RxBus and then reloads the link list, so
        // finished flags changed on a screen opened from here show up when the user returns.
        RxBusBean busBean = new RxBusBean();
        busBean.setRxType(Constants.REFRESH_COURSE);
        RxBus.getInstance().post(busBean);
        if(classHourListBean.get_id()!=null&&!classHourListBean.get_id().isEmpty()){
            prensenter.getLinkList(classHourListBean.get_id());
        }
    }
    @SuppressLint("CheckResult")
    @Override
    public void responeseSubscribe() {
        super.responeseSubscribe();
        // The subscription is made through tObservable with this activity. Both handled event
        // types carry the item position, which indexes into mData.
        RxBus.getInstance().tObservable(this, RxBusBean.class).subscribe(new Consumer<RxBusBean>() {
            @Override
            public void accept(RxBusBean rxBusBean) throws Exception {
                // MOBAN_AGAIN reopens the template screen for the tapped link itself, passing its
                // id, its lesson id, the whole bean and its position.
                if (rxBusBean.getRxType() == Constants.MOBAN_AGAIN) {//点击商品
                    int positon = rxBusBean.getPosition();
                    Integer.valueOf(rxBusBean.getContent());
                    Intent intent = new Intent(ClassLinkActivity.this, MobanActivity.class);
                    if (mData!=null){
                        intent.putExtra("link_id",mData.get(positon).get_id());
                        intent.putExtra("lesson_id",mData.get(positon).getLesson_id());
                        intent.putExtra("link_dta",mData.get(positon));
                        intent.putExtra("commondity_type",positon);
                        startActivity(intent);
                    }
                } else if (rxBusBean.getRxType() == Constants.MOBAN_NEXT) {
                    int postion = rxBusBean.getPosition();
                    Integer.valueOf(rxBusBean.getContent());
                    if (mData!=null){
                        // mData ends with the appended report entry, so size-2 is the index of the
                        // last real link. For example, three links plus the report give a size of
                        // 4: next on position 2 opens ReportActivity, while next on position 0
                        // opens MobanActivity for link 1.
                        if(postion == mData.size()-2){
                            Intent intent = new Intent(ClassLinkActivity.this, ReportActivity.class);
                            intent.putExtra("lesson_id", mData.get(postion).getLesson_id());
                            // The class hour name is passed under the pgone_code key.
                            intent.putExtra("pgone_code", classHourListBean.getName());
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(ClassLinkActivity.this, MobanActivity.class);
                            intent.putExtra("link_id", mData.get(postion+1).get_id());
                            intent.putExtra("lesson_id", mData.get(postion+1).getLesson_id());
                            intent.putExtra("commondity_type",postion+1);
                            intent.putExtra("link_dta",mData.get(postion+1));
                            startActivity(intent);
                        }
                    }
                }
            }
        });

    }

    @Override
    protected void setImmersionBar() {
        mImmersionBar .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.FEE44D)
                .navigationBarColor(R.color.white)
                .init();

    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_courselist;
    }
    @Override
    public void onFail(String message, int code) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void getClassLinkList(List<ClassLinkListBean> list) {
        // A null or empty result leaves the current list on screen.
        if(list!=null&&list.size()>0){
            LogUtils.d("sssssdddddddd"+list.size());
            // Adds an entry named report that carries the first link's lesson id; because it is
            // appended last, the adapter shows it as the final row.
            ClassLinkListBean classLinkListBean = new ClassLinkListBean();
            classLinkListBean.setName("report");
            classLinkListBean.setLesson_id(list.get(0).getLesson_id());
            list.add(classLinkListBean);
            // After the add, size-2 is the last real link, and the report entry counts as finished
            // only when that link is finished. For example, links marked done, done and open leave
            // the report unfinished.
            if(list.get(list.size() - 2).isFinished()){
                classLinkListBean.setFinished(true);
            }else {
                classLinkListBean.setFinished(false);
            }
            // The presenter's list, now including the report entry, becomes mData, and its
            // contents are copied into mList before the adapter is told to redraw.
            mData = list;
            mList.clear();
            mList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }
}
