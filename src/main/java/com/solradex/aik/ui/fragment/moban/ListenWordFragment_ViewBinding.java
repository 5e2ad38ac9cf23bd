/*
 * Butter Knife binding that finds nineteen views of ListenWordFragment under the given root view
 * and stores them in its fields. unbind nulls those nineteen fields and clears target, so a second
 * unbind throws. It differs from the ListenWordFragment2 binding: btnVoice is a LinearLayout here,
 * and it adds ll, voice and iv while dropping rl.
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

/**
 * Binds ListenWordFragment's view fields by id and clears them again on unbind.
 */
public class ListenWordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private ListenWordFragment target;

  @UiThread
  public ListenWordFragment_ViewBinding(ListenWordFragment target, View source) {
    // Kept so unbind can reach the same fields later.
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.shadowJf = Utils.findRequiredViewAsType(source, R.id.shadow_jf, "field 'shadowJf'", ShadowLayout.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    // Cast to LinearLayout here; ListenWordFragment2 expects a RelativeLayout for the same id, so
    // the two layouts cannot be swapped.
    target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnVoice'", LinearLayout.class);
    // ll is a LinearLayout while ll1, ll2 and ll3 below are RelativeLayout; each id must match its
    // own cast.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", RelativeLayout.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", RelativeLayout.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", RelativeLayout.class);
    // llAnim and imageAnim are separate ids; both must be present even though they sit next to
    // each other.
    target.llAnim = Utils.findRequiredViewAsType(source, R.id.ll_anim, "field 'llAnim'", LinearLayout.class);
    target.imageAnim = Utils.findRequiredViewAsType(source, R.id.image_anim, "field 'imageAnim'", ImageView.class);
    // Requires the com.rey material RelativeLayout; a plain android.widget.RelativeLayout under
    // this id fails the cast.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", com.rey.material.widget.RelativeLayout.class);
    // voice and iv are two distinct ImageView ids; pointing both at one view would need both
    // fields changed.
    target.voice = Utils.findRequiredViewAsType(source, R.id.voice, "field 'voice'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first turns a repeated unbind into an IllegalStateException rather than a
    // silent no-op.
    ListenWordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nineteen fields the constructor set, so nothing keeps a view reference after
    // unbind.
    target.btnBack = null;
    target.shadowJf = null;
    target.tvJf = null;
    target.btnVoice = null;
    target.ll = null;
    target.image1 = null;
    target.tv1 = null;
    target.ll1 = null;
    target.image2 = null;
    target.tv2 = null;
    target.ll2 = null;
    target.image3 = null;
    target.tv3 = null;
    target.ll3 = null;
    target.llAnim = null;
    target.imageAnim = null;
    target.parent = null;
    target.voice = null;
    target.iv = null;
  }
}
