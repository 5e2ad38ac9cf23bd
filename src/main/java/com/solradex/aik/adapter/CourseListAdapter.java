/*
 * Binds course lesson rows: it sets title, a 1-based "Lesson" label, name, two remote images, a
 * three-star rating from the study status, and a lock overlay; taps on two views open
 * ClassLinkActivity with the row's bean. A row counts as open when it is first, when its course_id
 * differs from the row above, or when the row above in the same course has a study status
 * containing "2". The overlay and both click handlers apply this same rule, so changing one
 * without the others makes the look and the behaviour disagree. Neighbours are read from mData by
 * holder position, so mData must be the list the adapter displays.
 */
package com.solradex.aik.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solradex.aik.R;
import com.solradex.aik.bean.ClassHourListBean;
import com.solradex.aik.ui.activitys.ClassLinkActivity;
import com.solradex.aik.utils.GlideUtils;
import com.solradex.aik.utils.LogUtils;

import java.util.List;

import per.wsj.library.AndRatingBar;

public class CourseListAdapter extends BaseQuickAdapter<ClassHourListBean, BaseViewHolder> {

    private Context context;
    /**
     * Same reference as the list handed to super; indexed by holder position to compare a row with
     * the one above it.
     */
    private List<ClassHourListBean> mData;

    public CourseListAdapter(int layoutResId, @Nullable List<ClassHourListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassHourListBean bean) {
        helper.setText(R.id.tv_title, bean.getCourse_name());
        // Position 0 shows "Lesson1", position 4 shows "Lesson5".
        helper.setText(R.id.tv, "Lesson" + (helper.getPosition() + 1));
        helper.setText(R.id.tv_name, bean.getName());
        LogUtils.d("dwwwwwwwwwdsdsds");
        AndRatingBar rb = helper.getView(R.id.ratingbar);
        rb.setNumStars(3);
        ImageView iv = helper.getView(R.id.iv);
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        ImageView iv_lock = helper.getView(R.id.iv_lock);
        GlideUtils.loadImageView(context, bean.getSubject_icon(), helper.getView(R.id.iv_course));
        GlideUtils.loadImageView(context, bean.getCover_image(), helper.getView(R.id.iv));
        // The status string is parsed here, so a non-numeric value throws NumberFormatException.
        // Mapping: 0 gives 0 stars, 1 gives 2 stars, anything else gives 3; for example "2" or "5"
        // shows 3 stars.
        Integer study_status = Integer.valueOf(bean.getStudy_status());
        // The first row never shows the lock overlay.
        if (helper.getPosition() == 0) {
            iv_bg.setVisibility(View.GONE);
            iv_lock.setVisibility(View.GONE);
            if (study_status == 0) {
                rb.setRating(0);
            } else if (study_status == 1) {

                rb.setRating(2);
            } else {

                rb.setRating(3);
            }
        } else if (mData.get(helper.getPosition()).getCourse_id().equals(mData.get(helper.getPosition() - 1).getCourse_id())) {
            if (study_status == 0) {
                rb.setRating(0);
            } else if (study_status == 1) {

                rb.setRating(2);
            } else {

                rb.setRating(3);
            }
            if (mData.get(helper.getPosition() - 1).getStudy_status().contains("2")) {
                iv_bg.setVisibility(View.GONE);
                iv_lock.setVisibility(View.GONE);
            } else {

                iv_bg.setVisibility(View.VISIBLE);
                iv_lock.setVisibility(View.VISIBLE);
            }
        } else {
            // First row of a new course: it is always shown unlocked.
            if (study_status == 0) {
                rb.setRating(0);
            } else if (study_status == 1) {

                rb.setRating(2);
            } else {

                rb.setRating(3);
            }
            iv_bg.setVisibility(View.GONE);
            iv_lock.setVisibility(View.GONE);
        }

        // Starts the activity only in the cases where the overlay above is hidden; a row in the
        // same course after a status without "2" ignores the tap.
        helper.getView(R.id.shadow1).setOnClickListener(v -> {
            if (helper.getPosition() != 0) {
                if (mData.get(helper.getPosition()).getCourse_id().equals(mData.get(helper.getPosition() - 1).getCourse_id())) {
                    if (mData.get(helper.getPosition() - 1).getStudy_status().contains("2")) {

                        Intent intent1 = new Intent(context, ClassLinkActivity.class);
                        intent1.putExtra("class_hour_bean", bean);
                        context.startActivity(intent1);
                    }
                } else {

                    Intent intent1 = new Intent(context, ClassLinkActivity.class);
                    intent1.putExtra("class_hour_bean", bean);
                    context.startActivity(intent1);
                }
            } else {
                Intent intent1 = new Intent(context, ClassLinkActivity.class);
                intent1.putExtra("class_hour_bean", bean);
                context.startActivity(intent1);
            }
        });
        // The button follows exactly the same gating as shadow1.
        helper.getView(R.id.btn).setOnClickListener(v -> {
            if (helper.getPosition() != 0) {
                if (mData.get(helper.getPosition()).getCourse_id().equals(mData.get(helper.getPosition() - 1).getCourse_id())) {
                    if (mData.get(helper.getPosition() - 1).getStudy_status().contains("2")) {
                        Intent intent1 = new Intent(context, ClassLinkActivity.class);
                        intent1.putExtra("class_hour_bean", bean);
                        context.startActivity(intent1);

                    }
                } else {
                    Intent intent1 = new Intent(context, ClassLinkActivity.class);
                    intent1.putExtra("class_hour_bean", bean);
                    context.startActivity(intent1);
                }
            } else {
                Intent intent1 = new Intent(context, ClassLinkActivity.class);
                intent1.putExtra("class_hour_bean", bean);
                context.startActivity(intent1);
            }
        });

    }
}
