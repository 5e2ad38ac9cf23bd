/*
 * Connects ReportActivity's annotated view fields to the views in its layout, and disconnects them
 * again. The constructor looks up every field's id in a source view and assigns the result
 * straight to the package-private field. If an id is missing or its view has another type, it
 * fails with an exception that names the field. unbind reverses this by clearing the saved target
 * and nulling the same fields, so the activity stops holding the views; the target reference also
 * records whether unbinding has already happened.
 */
package com.solradex.aik.ui.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.solradex.aik.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // The window's decor view is the search root, so the content view has to be set before this
    // constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    // The quoted "field ..." text only feeds the error message when a lookup fails; it has no
    // effect on the binding itself.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Lines here need not follow field declaration order and each stands alone. Adding a @BindView
    // field means adding one line here and a matching null in unbind.
    target.shadow = Utils.findRequiredViewAsType(source, R.id.shadow, "field 'shadow'", ShadowLayout.class);
    target.imageProfile = Utils.findRequiredViewAsType(source, R.id.image_profile, "field 'imageProfile'", CircleImageView.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    target.shadowJf = Utils.findRequiredViewAsType(source, R.id.shadow_jf, "field 'shadowJf'", ShadowLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.linkName = Utils.findRequiredViewAsType(source, R.id.link_name, "field 'linkName'", TextView.class);
    target.imageRating1 = Utils.findRequiredViewAsType(source, R.id.image_rating1, "field 'imageRating1'", ImageView.class);
    target.imageRatingGray1 = Utils.findRequiredViewAsType(source, R.id.image_rating_gray1, "field 'imageRatingGray1'", ImageView.class);
    target.rlRating1 = Utils.findRequiredViewAsType(source, R.id.rl_rating1, "field 'rlRating1'", RelativeLayout.class);
    target.imageRating2 = Utils.findRequiredViewAsType(source, R.id.image_rating2, "field 'imageRating2'", ImageView.class);
    target.imageRatingGray2 = Utils.findRequiredViewAsType(source, R.id.image_rating_gray2, "field 'imageRatingGray2'", ImageView.class);
    target.rlRating2 = Utils.findRequiredViewAsType(source, R.id.rl_rating2, "field 'rlRating2'", RelativeLayout.class);
    target.imageRating3 = Utils.findRequiredViewAsType(source, R.id.image_rating3, "field 'imageRating3'", ImageView.class);
    target.imageRatingGray3 = Utils.findRequiredViewAsType(source, R.id.image_rating_gray3, "field 'imageRatingGray3'", ImageView.class);
    target.rlRating3 = Utils.findRequiredViewAsType(source, R.id.rl_rating3, "field 'rlRating3'", RelativeLayout.class);
    target.imageRating4 = Utils.findRequiredViewAsType(source, R.id.image_rating4, "field 'imageRating4'", ImageView.class);
    target.imageRatingGray4 = Utils.findRequiredViewAsType(source, R.id.image_rating_gray4, "field 'imageRatingGray4'", ImageView.class);
    target.rlRating4 = Utils.findRequiredViewAsType(source, R.id.rl_rating4, "field 'rlRating4'", RelativeLayout.class);
    target.imageRating5 = Utils.findRequiredViewAsType(source, R.id.image_rating5, "field 'imageRating5'", ImageView.class);
    target.imageRatingGray5 = Utils.findRequiredViewAsType(source, R.id.image_rating_gray5, "field 'imageRatingGray5'", ImageView.class);
    target.rlRating5 = Utils.findRequiredViewAsType(source, R.id.rl_rating5, "field 'rlRating5'", RelativeLayout.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", ConstraintLayout.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.llPercent = Utils.findRequiredViewAsType(source, R.id.ll_percent, "field 'llPercent'", LinearLayout.class);
    target.tvSurpass = Utils.findRequiredViewAsType(source, R.id.tv_surpass, "field 'tvSurpass'", TextView.class);
    target.studyNumber = Utils.findRequiredViewAsType(source, R.id.study_number, "field 'studyNumber'", TextView.class);
    target.llStudy = Utils.findRequiredViewAsType(source, R.id.ll_study, "field 'llStudy'", LinearLayout.class);
    target.expressNumber = Utils.findRequiredViewAsType(source, R.id.express_number, "field 'expressNumber'", TextView.class);
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    target.interactNumber = Utils.findRequiredViewAsType(source, R.id.interact_number, "field 'interactNumber'", TextView.class);
    target.llInteract = Utils.findRequiredViewAsType(source, R.id.ll_interact, "field 'llInteract'", LinearLayout.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", ShadowLayout.class);
    target.btnShare1 = Utils.findRequiredViewAsType(source, R.id.btn_share1, "field 'btnShare1'", ShadowLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // This binds the screen's own rl_share container. The share card in ReportActivity looks up
    // its own rl_share inside the inflated card instead.
    target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // target is read and cleared first, so a second unbind sees null and throws
    // IllegalStateException instead of nulling the fields twice.
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, ReportActivity's view fields no longer reach the views. Any later use
    // of them in ReportActivity, such as a share click, would hit null.
    target.leftBtn = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.shadow = null;
    target.imageProfile = null;
    target.tvJf = null;
    target.shadowJf = null;
    target.rlTitle = null;
    target.linkName = null;
    target.imageRating1 = null;
    target.imageRatingGray1 = null;
    target.rlRating1 = null;
    target.imageRating2 = null;
    target.imageRatingGray2 = null;
    target.rlRating2 = null;
    target.imageRating3 = null;
    target.imageRatingGray3 = null;
    target.rlRating3 = null;
    target.imageRating4 = null;
    target.imageRatingGray4 = null;
    target.rlRating4 = null;
    target.imageRating5 = null;
    target.imageRatingGray5 = null;
    target.rlRating5 = null;
    target.rating = null;
    target.tvPercent = null;
    target.llPercent = null;
    target.tvSurpass = null;
    target.studyNumber = null;
    target.llStudy = null;
    target.expressNumber = null;
    target.llExpress = null;
    target.interactNumber = null;
    target.llInteract = null;
    target.btnShare = null;
    target.btnShare1 = null;
    target.tvName = null;
    target.rl_share = null;
  }
}
