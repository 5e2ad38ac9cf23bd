/*
 * Binds the fragment's annotated view fields to the views of an inflated layout and clears them
 * again through Butter Knife's Unbinder. The field names and types here must stay in step with the
 * fragment's @BindView declarations.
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

public class WordFYFragment_ViewBinding implements Unbinder {
  private WordFYFragment target;

  /**
   * Must run on the UI thread after the layout is inflated. Each lookup requires the id to exist
   * in source with the given type; findRequiredViewAsType throws otherwise and names the field in
   * its message.
   */
  @UiThread
  public WordFYFragment_ViewBinding(WordFYFragment target, View source) {
    this.target = target;

    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", RelativeLayout.class);
    target.btn_voice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btn_voice'", RelativeLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    target.shadowJf = Utils.findRequiredViewAsType(source, R.id.shadow_jf, "field 'shadowJf'", ShadowLayout.class);
    target.llAnim = Utils.findRequiredViewAsType(source, R.id.ll_anim, "field 'llAnim'", LinearLayout.class);
    target.imageAnim = Utils.findRequiredViewAsType(source, R.id.image_anim, "field 'imageAnim'", ImageView.class);
  }

  /**
   * A second unbind throws IllegalStateException because target is nulled on the first call. After
   * that, every view field is null, so fragment code must not read them once the bindings are
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    WordFYFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llImage = null;
    target.btn_voice = null;
    target.parent = null;
    target.tv = null;
    target.image = null;
    target.btnBack = null;
    target.tvJf = null;
    target.shadowJf = null;
    target.llAnim = null;
    target.imageAnim = null;
  }
}
