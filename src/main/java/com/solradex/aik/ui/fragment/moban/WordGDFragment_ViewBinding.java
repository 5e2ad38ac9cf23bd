/*
 * Butter Knife binding that finds twenty-nine views of WordGDFragment under the given root and
 * stores them in its fields. unbind nulls those twenty-nine fields and clears target, so a second
 * call throws. It binds the same fields as the WordGDFragment2 binding except btnVoice, plus
 * llImage and shadow, and two of its containers use the com.rey material widget classes.
 */
package com.solradex.aik.ui.fragment.moban;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.solradex.aik.R;

/**
 * Binds WordGDFragment's view fields by id and clears them again on unbind.
 */
public class WordGDFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the binding as cleared.
   */
  private WordGDFragment target;

  @UiThread
  public WordGDFragment_ViewBinding(WordGDFragment target, View source) {
    // Kept so unbind can later reach the same fields.
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.record_progress = Utils.findRequiredViewAsType(source, R.id.record_progress, "field 'record_progress'", ProgressBar.class);
    // llImage must be the com.rey material LinearLayout; a plain android.widget.LinearLayout under
    // this id fails the cast.
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", com.rey.material.widget.LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // shadow and shadowJf further down are two different ShadowLayout ids; both must exist.
    target.shadow = Utils.findRequiredViewAsType(source, R.id.shadow, "field 'shadow'", ShadowLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ShadowLayout.class);
    // The field voice is filled from id iv_voice, not from an id named voice.
    target.voice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'voice'", ImageView.class);
    // llAnima, llAnima1 and llAnim are three separate LinearLayout ids; swapping them binds the
    // wrong view without any error.
    target.llAnima = Utils.findRequiredViewAsType(source, R.id.ll_anima, "field 'llAnima'", LinearLayout.class);
    target.llAnima1 = Utils.findRequiredViewAsType(source, R.id.ll_anima1, "field 'llAnima1'", LinearLayout.class);
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", RelativeLayout.class);
    // image1 to image8 are eight required lookups; every id must be present in the layout.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.image5 = Utils.findRequiredViewAsType(source, R.id.image5, "field 'image5'", ImageView.class);
    target.image6 = Utils.findRequiredViewAsType(source, R.id.image6, "field 'image6'", ImageView.class);
    target.image7 = Utils.findRequiredViewAsType(source, R.id.image7, "field 'image7'", ImageView.class);
    target.image8 = Utils.findRequiredViewAsType(source, R.id.image8, "field 'image8'", ImageView.class);
    target.llAnim = Utils.findRequiredViewAsType(source, R.id.ll_anim, "field 'llAnim'", LinearLayout.class);
    // btnPlayRecord, like btnPlay, must be a ShadowLayout in the layout.
    target.btnPlayRecord = Utils.findRequiredViewAsType(source, R.id.btn_play_record, "field 'btnPlayRecord'", ShadowLayout.class);
    target.ivPlayRecord = Utils.findRequiredViewAsType(source, R.id.iv_play_record, "field 'ivPlayRecord'", ImageView.class);
    target.ivPlayRecordAnim = Utils.findRequiredViewAsType(source, R.id.iv_play_record_anim, "field 'ivPlayRecordAnim'", ImageView.class);
    target.shadowJf = Utils.findRequiredViewAsType(source, R.id.shadow_jf, "field 'shadowJf'", ShadowLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // rlRecord and btnRecord are distinct RelativeLayout ids; both must exist.
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    // parent here needs the com.rey material RelativeLayout, while WordGDFragment2 accepts a plain
    // RelativeLayout for the same id.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", com.rey.material.widget.RelativeLayout.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    target.imageAnim = Utils.findRequiredViewAsType(source, R.id.image_anim, "field 'imageAnim'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first turns a repeated unbind into an IllegalStateException.
    WordGDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-nine fields the constructor set, so no view reference survives unbind.
    target.record_progress = null;
    target.llImage = null;
    target.tv = null;
    target.shadow = null;
    target.image = null;
    target.btnPlay = null;
    target.voice = null;
    target.llAnima = null;
    target.llAnima1 = null;
    target.btnRecord = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.image6 = null;
    target.image7 = null;
    target.image8 = null;
    target.llAnim = null;
    target.btnPlayRecord = null;
    target.ivPlayRecord = null;
    target.ivPlayRecordAnim = null;
    target.shadowJf = null;
    target.btnBack = null;
    target.rlRecord = null;
    target.ivRecord = null;
    target.parent = null;
    target.tvJf = null;
    target.imageAnim = null;
  }
}
