/*
 * Binds each lesson-link row of a list: it shows the name and picks an icon, a lock image and a
 * background from the row's position and finished flags, then opens a screen on tap once audio and
 * storage permissions are granted. When a bean has no icon URL, rows 0 to 5 get fixed drawables by
 * position, in colour when finished and grey otherwise. The last row is treated as a report row,
 * and its look and its tap both depend on whether the row before it is finished. For the other
 * rows after the first, the look follows the row's own finished flag, but a tap only works when
 * the previous row is finished. The constructor's context must be a ClassLinkActivity, because
 * convert casts it to build the permission requester.
 */
package com.solradex.aik.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solradex.aik.R;
import com.solradex.aik.bean.ClassLinkListBean;
import com.solradex.aik.ui.activitys.ClassLinkActivity;
import com.solradex.aik.ui.activitys.MobanActivity;
import com.solradex.aik.ui.activitys.ReportActivity;
import com.solradex.aik.utils.GlideUtils;
import com.solradex.aik.utils.LogUtils;
import com.solradex.aik.utils.ToastUtils;

import java.util.List;

public class ClassHourListAdapter extends BaseQuickAdapter<ClassLinkListBean, BaseViewHolder> {

    /**
     * Used for resources, image loading and starting activities, and cast to ClassLinkActivity for
     * permission requests, so any other Context type makes binding throw ClassCastException.
     */
    private Context context;
    /**
     * Only passed on to ReportActivity as the "pgone_code" extra when the last row is tapped.
     */
    private String curoseName;

    public ClassHourListAdapter(int layoutResId, List<ClassLinkListBean> data, Context context, String curoseName) {
        super(layoutResId, data);
        this.context = context;
        this.curoseName = curoseName;
    }

    /**
     * Called for every bound or rebound row; all view state is set here from the bean and its
     * neighbours in getData(), and a new click listener replaces the old one on each bind.
     */
    @SuppressLint("CheckResult")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, ClassLinkListBean bean) {
        ImageView iv_lock = helper.getView(R.id.iv_lock);
        LinearLayout ll = helper.getView(R.id.ll);
        ImageView icon = helper.getView(R.id.icon);
        TextView name = helper.getView(R.id.name);
        View view = helper.getView(R.id.view);
        View view1 = helper.getView(R.id.view1);
        name.setText(bean.getName());

        // A null or empty icon URL falls back to built-in drawables chosen by row position;
        // positions above 5 set no drawable in this branch.
        if (bean.getIcon() == null || bean.getIcon().isEmpty()) {
            // Finished rows get the coloured set; unfinished rows get the grey set, except
            // position 0, which uses icon_video in both cases.
            if (bean.isFinished()) {
                switch (helper.getPosition()) {
                    case 0:
                        icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_video));
                        break;
                    case 1:
                        icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_word));
                        break;
                    case 2:
                        icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_speaking));
                        break;
                    case 3:
                        icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_quize));
                        break;
                    case 4:
                        icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_practice));
                        break;
                    case 5:
                        icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_report));
                        break;
                    default:
                        break;
                }
            } else {
                switch (helper.getPosition()) {
                    case 0:
                        icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_video));
                        break;
                    case 1:
                        icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_word_gray));
                        break;
                    case 2:
                        icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_speaking_gray));
                        break;
                    case 3:
                        icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_quize_gray));
                        break;
                    case 4:
                        icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_practice_gray));
                        break;
                    case 5:
                        icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_report_gray));
                        break;
                    default:
                        break;
                }
            }
        } else {
            // A non-empty URL is loaded remotely instead of any position-based drawable.
            GlideUtils.loadImageView(context, bean.getIcon(), icon);
        }
        LogUtils.d("sscccccccccxxx" + helper.getPosition());

        // The last row hides view1 and shows view. Its icon is then overwritten from the previous
        // row's state: with 7 rows, position 6 gets icon_report, icon_lock and
        // shape_hour_no_lockbg if row 5 is finished, otherwise the grey report icon, icon_no_lock
        // and shape_hour_bg.
        if (helper.getPosition() == getData().size() - 1) {
            view.setVisibility(View.VISIBLE);
            view1.setVisibility(View.INVISIBLE);
            // Precondition: the list has at least two rows, since position - 1 is read here.
            if (getData().get(helper.getPosition() - 1).isFinished()) {
                icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_report));
                iv_lock.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_lock));
                ll.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_hour_no_lockbg));
            } else {
                icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_report_gray));
                iv_lock.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_no_lock));
                ll.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_hour_bg));
            }
        } else {
            // Non-last rows first take lock image and background from their own finished flag.
            if (bean.isFinished()) {
                iv_lock.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_lock));
                ll.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_hour_no_lockbg));
            } else {
                iv_lock.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_no_lock));
                ll.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_hour_bg));
            }
            // The first row then overrides that with icon_lock and shape_hour_no_lockbg whatever
            // its flag, and hides view while showing view1; middle rows show both.
            if (helper.getPosition() == 0) {
                view.setVisibility(View.INVISIBLE);
                view1.setVisibility(View.VISIBLE);
                iv_lock.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_lock));
                ll.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_hour_no_lockbg));
            } else {
                view.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
            }
        }
        // Built on every bind from the cast context; the request only runs when the row is
        // clicked.
        RxPermissions rxPermissions = new RxPermissions((ClassLinkActivity) context);
        // RxPermissions emits true only when all three permissions are granted, so a single
        // refusal lands in the toast branch.
        helper.getView(R.id.ll).setOnClickListener(v -> {
            rxPermissions
                    .request(Manifest.permission.RECORD_AUDIO ,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {

                           // Routing: row 0 always opens MobanActivity; the last row opens
                           // ReportActivity only when the row before it is finished; any other row
                           // opens MobanActivity only when its predecessor is finished, and
                           // otherwise the tap does nothing.
                           if (helper.getPosition() == 0) {
                                Intent intent1 = new Intent(context, MobanActivity.class);
                                // The whole bean goes in as "link_dta", and "commondity_type"
                                // carries the row position, so the receiving screen can tell rows
                                // apart by index.
                                intent1.putExtra("link_id", bean.get_id());
                                intent1.putExtra("lesson_id", bean.getLesson_id());
                                intent1.putExtra("link_dta", bean);
                                intent1.putExtra("commondity_type", helper.getPosition());
                                context.startActivity(intent1);
                            } else if (helper.getPosition() == getData().size() - 1) {
                               if (getData().get(helper.getPosition() - 1).isFinished()) {
                                   Intent intent1 = new Intent(context, ReportActivity.class);
                                   intent1.putExtra("lesson_id", bean.getLesson_id());
                                   // The report screen gets the lesson id and the course name
                                   // given to the constructor.
                                   intent1.putExtra("pgone_code", curoseName);
                                   context.startActivity(intent1);
                               }
                            } else if (getData().get(helper.getPosition() - 1).isFinished()) {
                                if (granted) {
                                    Intent intent1 = new Intent(context, MobanActivity.class);
                                    intent1.putExtra("link_id", bean.get_id());
                                    intent1.putExtra("lesson_id", bean.getLesson_id());
                                    intent1.putExtra("link_dta", bean);
                                    intent1.putExtra("commondity_type", helper.getPosition());
                                    context.startActivity(intent1);
                                } else {
                                    // Oups permission denied
                                    ToastUtils.showShort("权限请求失败");
                                }

                            }

                        } else {
                            // Oups permission denied
                            ToastUtils.showShort("权限请求失败");
                        }
                    });


        });

    }
}
