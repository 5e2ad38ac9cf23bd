/*
 * Connects a ShareFragmentDialog to the views of its inflated layout. The constructor looks up
 * each id under the given root view and stores the typed view in the matching field of the dialog.
 * unbind later sets all those fields back to null. The binding keeps the dialog in target between
 * the two calls, and that reference also records whether unbind may still run. Construction must
 * happen on the UI thread after the layout exists, and unbind may be called only once per binding.
 */
package com.solradex.aik.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.solradex.aik.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so the owner can hold the binding and release the view references when its
 * view goes away, without knowing the field list.
 */
public class ShareFragmentDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled; it is non-null from construction until unbind, which sets
   * it to null so that a second unbind is detected.
   */
  private ShareFragmentDialog target;

  /**
   * Every lookup is required: if an id is absent under source, or its view is not of the requested
   * class, the lookup fails with the quoted description naming the field. Construction then stops
   * at the first mismatch, and the fields after it stay unset.
   */
  @UiThread
  public ShareFragmentDialog_ViewBinding(ShareFragmentDialog target, View source) {
    this.target = target;

    // The views go straight into package-visible fields of the dialog, so the dialog can use them
    // directly once this constructor returns.
    target.imageProfile = Utils.findRequiredViewAsType(source, R.id.image_profile, "field 'imageProfile'", CircleImageView.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    target.shadowJf = Utils.findRequiredViewAsType(source, R.id.shadow_jf, "field 'shadowJf'", ShadowLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.linkName = Utils.findRequiredViewAsType(source, R.id.link_name, "field 'linkName'", TextView.class);
    target.imageRating1 = Utils.findRequiredViewAsType(source, R.id.image_rating1, "field 'imageRating1'", ImageView.class);
    target.imageRatingGray1 = Utils.findRequiredViewAsType(source, R.id.image_rating_gray1, "field 'imageRatingGray1'", ImageView.class);
    // Each of the five rating slots is a group of three views, bound in this order for slots 1 to
    // 5: a coloured image, a grey image and the RelativeLayout holding both.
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
    target.btnWechat = Utils.findRequiredViewAsType(source, R.id.btn_wechat, "field 'btnWechat'", ImageView.class);
    target.btnWechatMoments = Utils.findRequiredViewAsType(source, R.id.btn_wechat_moments, "field 'btnWechatMoments'", ImageView.class);
    // Field and id names differ here: btnCancle is looked up under R.id.cancle.
    target.btnCancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'btnCancle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  /**
   * Marked CallSuper, so an override must still call this to drop the view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the field be cleared before the views are. A second
    // call then finds null and throws instead of clearing twice.
    ShareFragmentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected while the dialog object lives on; the
    // list mirrors the constructor one for one.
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
    target.btnWechat = null;
    target.btnWechatMoments = null;
    target.btnCancle = null;
    target.tvName = null;
  }
}
