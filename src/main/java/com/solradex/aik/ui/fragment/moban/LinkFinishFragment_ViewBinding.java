/*
 * Connects LinkFinishFragment's six @BindView fields to its inflated layout and clears them on
 * unbind, so the field list here must track the annotations in the fragment.
 */
package com.solradex.aik.ui.fragment.moban;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.solradex.aik.R;

public class LinkFinishFragment_ViewBinding implements Unbinder {
  private LinkFinishFragment target;

  /**
   * Each lookup throws, naming the field, if source lacks the id or the view is not of the given
   * class. btnAgain, btnNext and shadowJf must be ShadowLayout elements.
   */
  @UiThread
  public LinkFinishFragment_ViewBinding(LinkFinishFragment target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.btnAgain = Utils.findRequiredViewAsType(source, R.id.btn_again, "field 'btnAgain'", ShadowLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", ShadowLayout.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    target.shadowJf = Utils.findRequiredViewAsType(source, R.id.shadow_jf, "field 'shadowJf'", ShadowLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  /**
   * A second call throws IllegalStateException because target is cleared before the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    LinkFinishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.btnAgain = null;
    target.btnNext = null;
    target.tvJf = null;
    target.shadowJf = null;
    target.image = null;
  }
}
