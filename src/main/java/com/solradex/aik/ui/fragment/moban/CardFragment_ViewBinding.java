/*
 * Looks up every view that CardFragment uses in the inflated layout and stores each one in the
 * fragment's fields, then clears those fields on unbind. The constructor runs on the UI thread
 * once the layout exists. unbind may run only once per binding, and afterwards the fragment holds
 * no view references. Every lookup must succeed, so the layout has to contain all the ids listed
 * below.
 */
package com.solradex.aik.ui.fragment.moban;

import android.view.View;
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

public class CardFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private CardFragment target;

  /**
   * Butter Knife's findRequiredViewAsType throws an exception naming the field when source lacks
   * the id or the view has another class. A layout change that drops or retypes any of these ids
   * therefore breaks construction.
   */
  @UiThread
  public CardFragment_ViewBinding(CardFragment target, View source) {
    this.target = target;

    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    target.shadowJf = Utils.findRequiredViewAsType(source, R.id.shadow_jf, "field 'shadowJf'", ShadowLayout.class);
    // parent uses the rey material RelativeLayout, not the android.widget class used for rl1 to
    // rl3 and btnRl1 to btnRl3, so its layout element must be of that widget type.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", com.rey.material.widget.RelativeLayout.class);
    target.btnRl1 = Utils.findRequiredViewAsType(source, R.id.btn_rl1, "field 'btnRl1'", RelativeLayout.class);
    target.btnRl2 = Utils.findRequiredViewAsType(source, R.id.btn_rl2, "field 'btnRl2'", RelativeLayout.class);
    target.btnRl3 = Utils.findRequiredViewAsType(source, R.id.btn_rl3, "field 'btnRl3'", RelativeLayout.class);
    target.imageDef1 = Utils.findRequiredViewAsType(source, R.id.image_def1, "field 'imageDef1'", ImageView.class);
    target.imageDef2 = Utils.findRequiredViewAsType(source, R.id.image_def2, "field 'imageDef2'", ImageView.class);
    target.imageDef3 = Utils.findRequiredViewAsType(source, R.id.image_def3, "field 'imageDef3'", ImageView.class);
    target.imageAnim = Utils.findRequiredViewAsType(source, R.id.image_anim, "field 'imageAnim'", ImageView.class);
    target.llAnim = Utils.findRequiredViewAsType(source, R.id.ll_anim, "field 'llAnim'", LinearLayout.class);
  }

  /**
   * Clearing target first makes a repeated call throw IllegalStateException instead of nulling the
   * fields twice. The fields are then nulled so the fragment keeps no views from a destroyed
   * layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    CardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image1 = null;
    target.tv1 = null;
    target.rl1 = null;
    target.image2 = null;
    target.tv2 = null;
    target.rl2 = null;
    target.image3 = null;
    target.tv3 = null;
    target.rl3 = null;
    target.btnBack = null;
    target.tvJf = null;
    target.shadowJf = null;
    target.parent = null;
    target.btnRl1 = null;
    target.btnRl2 = null;
    target.btnRl3 = null;
    target.imageDef1 = null;
    target.imageDef2 = null;
    target.imageDef3 = null;
    target.imageAnim = null;
    target.llAnim = null;
  }
}
