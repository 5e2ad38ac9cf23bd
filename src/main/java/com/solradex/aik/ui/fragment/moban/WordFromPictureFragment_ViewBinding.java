/*
 * Binds WordFromPictureFragment's view fields to the views of an inflated layout, and later clears
 * them. The constructor looks up each view in source by id, checks its type and stores it on the
 * target. unbind sets every one of those fields back to null and drops the target, so the fragment
 * holds no view references once its views are gone. The constructor must run before unbind, and
 * unbind may run only once.
 */
package com.solradex.aik.ui.fragment.moban;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.rey.material.widget.RelativeLayout;
import com.solradex.aik.R;

public class WordFromPictureFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here marks the bindings as already released, which makes a
   * second unbind throw.
   */
  private WordFromPictureFragment target;

  @UiThread
  public WordFromPictureFragment_ViewBinding(WordFromPictureFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is absent from
    // source or the view is not of the given class. The layout must therefore hold all 22 ids,
    // each with a matching type.
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    target.shadowJf = Utils.findRequiredViewAsType(source, R.id.shadow_jf, "field 'shadowJf'", ShadowLayout.class);
    // parent uses the material-library RelativeLayout, while rl, ll3, btnVoice and the other
    // RelativeLayout fields use the platform class. Each layout tag must match the class requested
    // here.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", android.widget.RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", android.widget.RelativeLayout.class);
    target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnVoice'", android.widget.RelativeLayout.class);
    target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.btnRl1 = Utils.findRequiredViewAsType(source, R.id.btn_rl1, "field 'btnRl1'", android.widget.RelativeLayout.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", android.widget.RelativeLayout.class);
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.btnRl2 = Utils.findRequiredViewAsType(source, R.id.btn_rl2, "field 'btnRl2'", android.widget.RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", android.widget.RelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", android.widget.RelativeLayout.class);
    target.ivRight3 = Utils.findRequiredViewAsType(source, R.id.iv_right3, "field 'ivRight3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.btnRl3 = Utils.findRequiredViewAsType(source, R.id.btn_rl3, "field 'btnRl3'", android.widget.RelativeLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.imageAnim = Utils.findRequiredViewAsType(source, R.id.image_anim, "field 'imageAnim'", ImageView.class);
    target.llAnim = Utils.findRequiredViewAsType(source, R.id.ll_anim, "field 'llAnim'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so the field can be cleared before the views are
    // nulled; any later call then sees null and throws.
    WordFromPictureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 22 fields the constructor set, in the same order. A field added to the
    // constructor needs a matching line here.
    target.tvJf = null;
    target.shadowJf = null;
    target.parent = null;
    target.rl = null;
    target.image = null;
    target.ll3 = null;
    target.btnVoice = null;
    target.ivRight1 = null;
    target.tv1 = null;
    target.btnRl1 = null;
    target.rl1 = null;
    target.ivRight2 = null;
    target.tv2 = null;
    target.btnRl2 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.ivRight3 = null;
    target.tv3 = null;
    target.btnRl3 = null;
    target.btnBack = null;
    target.imageAnim = null;
    target.llAnim = null;
  }
}
