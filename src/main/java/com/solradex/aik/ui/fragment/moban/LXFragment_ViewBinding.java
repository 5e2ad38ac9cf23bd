/*
 * Binds the views of LXFragment's layout into its fields and releases them again. The constructor
 * resolves six numbered groups of image, tv and btnRl views, plus ll1, ll2, rl1, layFrame and the
 * shared back, score and animation views. unbind nulls the same fields. Both methods must list the
 * same fields, or a view outlives its layout.
 */
package com.solradex.aik.ui.fragment.moban;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.solradex.aik.R;

public class LXFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null means the bindings are gone.
   */
  private LXFragment target;

  /**
   * Every lookup here is required. Butter Knife throws, naming the field from the description
   * string, if source lacks the id or the view is of another class. All 28 ids must therefore
   * exist in the layout with these types.
   */
  @UiThread
  public LXFragment_ViewBinding(LXFragment target, View source) {
    this.target = target;

    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.btnRl1 = Utils.findRequiredViewAsType(source, R.id.btn_rl1, "field 'btnRl1'", RelativeLayout.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.btnRl2 = Utils.findRequiredViewAsType(source, R.id.btn_rl2, "field 'btnRl2'", RelativeLayout.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.btnRl3 = Utils.findRequiredViewAsType(source, R.id.btn_rl3, "field 'btnRl3'", RelativeLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.btnRl4 = Utils.findRequiredViewAsType(source, R.id.btn_rl4, "field 'btnRl4'", RelativeLayout.class);
    target.image5 = Utils.findRequiredViewAsType(source, R.id.image5, "field 'image5'", ImageView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.btnRl5 = Utils.findRequiredViewAsType(source, R.id.btn_rl5, "field 'btnRl5'", RelativeLayout.class);
    target.image6 = Utils.findRequiredViewAsType(source, R.id.image6, "field 'image6'", ImageView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.btnRl6 = Utils.findRequiredViewAsType(source, R.id.btn_rl6, "field 'btnRl6'", RelativeLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    // layFrame is the only FrameLayout bound here. If the layout turns it into another container,
    // the class check fails at bind time.
    target.layFrame = Utils.findRequiredViewAsType(source, R.id.layFrame, "field 'layFrame'", FrameLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // parent uses the rey material RelativeLayout class, while rl1 and btnRl1 to btnRl6 use
    // android.widget.RelativeLayout. The layout element must match this class.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", com.rey.material.widget.RelativeLayout.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    target.shadowJf = Utils.findRequiredViewAsType(source, R.id.shadow_jf, "field 'shadowJf'", ShadowLayout.class);
    target.imageAnim = Utils.findRequiredViewAsType(source, R.id.image_anim, "field 'imageAnim'", ImageView.class);
    target.llAnim = Utils.findRequiredViewAsType(source, R.id.ll_anim, "field 'llAnim'", LinearLayout.class);
  }

  /**
   * Reading and clearing target before touching any field makes a second call throw
   * IllegalStateException. After that, the fragment no longer references any view bound above.
   */
  @Override
  @CallSuper
  public void unbind() {
    LXFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image1 = null;
    target.tv1 = null;
    target.btnRl1 = null;
    target.image2 = null;
    target.tv2 = null;
    target.btnRl2 = null;
    target.image3 = null;
    target.tv3 = null;
    target.btnRl3 = null;
    target.ll1 = null;
    target.image4 = null;
    target.tv4 = null;
    target.btnRl4 = null;
    target.image5 = null;
    target.tv5 = null;
    target.btnRl5 = null;
    target.image6 = null;
    target.tv6 = null;
    target.btnRl6 = null;
    target.ll2 = null;
    target.rl1 = null;
    target.layFrame = null;
    target.btnBack = null;
    target.parent = null;
    target.tvJf = null;
    target.shadowJf = null;
    target.imageAnim = null;
    target.llAnim = null;
  }
}
