/*
 * Butter Knife binding that finds ten views of SetUserInfoActivity by resource id and writes them
 * straight into its fields, then nulls those same fields on unbind. The one-argument constructor
 * searches from the window's decor view; the two-argument one accepts any root. After the first
 * unbind, target is null, so a second unbind throws.
 */
package com.solradex.aik.ui.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.solradex.aik.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds SetUserInfoActivity's view fields by id and clears them again on unbind.
 */
public class SetUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private SetUserInfoActivity target;

  /**
   * Binds against the activity's decor view, so setContentView must already have run.
   */
  @UiThread
  public SetUserInfoActivity_ViewBinding(SetUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUserInfoActivity_ViewBinding(SetUserInfoActivity target, View source) {
    // Stored so unbind can later reach the same fields.
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Both man and woman must be ShadowLayout in the layout; a plain view under either id fails
    // the type check and throws.
    target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", ShadowLayout.class);
    target.woman = Utils.findRequiredViewAsType(source, R.id.woman, "field 'woman'", ShadowLayout.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.btn_pick = Utils.findRequiredViewAsType(source, R.id.btn_pick, "field 'btn_pick'", TextView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", TextView.class);
    // et_name is cast to EditText, so the layout must use an EditText or a subclass for this id.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // The field name and the id differ (imageProfile vs image_profile); the quoted string only
    // labels the error message, so renaming the id means changing R.id here.
    target.imageProfile = Utils.findRequiredViewAsType(source, R.id.image_profile, "field 'imageProfile'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local and clears the member before nulling views, so a repeated call
    // reaches the null check and throws instead of silently passing.
    SetUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity keeps no view references after
    // unbind.
    target.leftBtn = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.man = null;
    target.woman = null;
    target.tv_birthday = null;
    target.btn_pick = null;
    target.btn_save = null;
    target.et_name = null;
    target.imageProfile = null;
  }
}
