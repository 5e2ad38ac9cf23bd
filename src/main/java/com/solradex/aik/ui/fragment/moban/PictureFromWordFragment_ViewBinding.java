/*
 * Binds the fragment's view fields to the views of an inflated layout and later releases them. The
 * constructor looks up each required id under the source view, checks it against the field's
 * declared type and writes it straight into the fragment's fields. unbind then clears every one of
 * those fields and drops the fragment reference, so it can run only once. A field bound in the
 * constructor needs a matching null assignment in unbind, or the fragment keeps that view alive
 * after unbinding.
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

public class PictureFromWordFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is set to null by unbind, and that null is what marks the
   * binding as already cleared.
   */
  private PictureFromWordFragment target;

  /**
   * Must run on the UI thread; source is the root of the inflated layout. Each lookup throws if
   * its id is missing under source or the found view is of another type, so the layout must
   * contain every id listed here.
   */
  @UiThread
  public PictureFromWordFragment_ViewBinding(PictureFromWordFragment target, View source) {
    this.target = target;

    // The views fall into six numbered groups. Groups 1, 3 and 5 also have an imageWord, a tvWord
    // and a btnRl, while groups 2, 4 and 6 have only the image, select, halo, chuizi and rl views,
    // so changes to the layout must keep that split.
    target.imageDb1 = Utils.findRequiredViewAsType(source, R.id.image_db1, "field 'imageDb1'", ImageView.class);
    // The first group's select view has no number suffix, unlike imagSelect2 through imagSelect6.
    target.imagSelect = Utils.findRequiredViewAsType(source, R.id.imag_select, "field 'imagSelect'", ImageView.class);
    target.imageWord1 = Utils.findRequiredViewAsType(source, R.id.image_word1, "field 'imageWord1'", ImageView.class);
    target.tvWord1 = Utils.findRequiredViewAsType(source, R.id.tv_word1, "field 'tvWord1'", TextView.class);
    target.btnRl1 = Utils.findRequiredViewAsType(source, R.id.btn_rl1, "field 'btnRl1'", RelativeLayout.class);
    target.imageHalo = Utils.findRequiredViewAsType(source, R.id.image_halo, "field 'imageHalo'", ImageView.class);
    target.iconChuizi1 = Utils.findRequiredViewAsType(source, R.id.icon_chuizi1, "field 'iconChuizi1'", ImageView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.imageDb2 = Utils.findRequiredViewAsType(source, R.id.image_db2, "field 'imageDb2'", ImageView.class);
    target.imagSelect2 = Utils.findRequiredViewAsType(source, R.id.imag_select2, "field 'imagSelect2'", ImageView.class);
    target.imageHalo2 = Utils.findRequiredViewAsType(source, R.id.image_halo2, "field 'imageHalo2'", ImageView.class);
    target.iconChuizi2 = Utils.findRequiredViewAsType(source, R.id.icon_chuizi2, "field 'iconChuizi2'", ImageView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.imageDb3 = Utils.findRequiredViewAsType(source, R.id.image_db3, "field 'imageDb3'", ImageView.class);
    target.imagSelect3 = Utils.findRequiredViewAsType(source, R.id.imag_select3, "field 'imagSelect3'", ImageView.class);
    target.imageWord3 = Utils.findRequiredViewAsType(source, R.id.image_word3, "field 'imageWord3'", ImageView.class);
    target.tvWord3 = Utils.findRequiredViewAsType(source, R.id.tv_word3, "field 'tvWord3'", TextView.class);
    target.btnRl3 = Utils.findRequiredViewAsType(source, R.id.btn_rl3, "field 'btnRl3'", RelativeLayout.class);
    target.imageHalo3 = Utils.findRequiredViewAsType(source, R.id.image_halo3, "field 'imageHalo3'", ImageView.class);
    target.iconChuizi3 = Utils.findRequiredViewAsType(source, R.id.icon_chuizi3, "field 'iconChuizi3'", ImageView.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    target.imageDb4 = Utils.findRequiredViewAsType(source, R.id.image_db4, "field 'imageDb4'", ImageView.class);
    target.imagSelect4 = Utils.findRequiredViewAsType(source, R.id.imag_select4, "field 'imagSelect4'", ImageView.class);
    target.imageHalo4 = Utils.findRequiredViewAsType(source, R.id.image_halo4, "field 'imageHalo4'", ImageView.class);
    target.iconChuizi4 = Utils.findRequiredViewAsType(source, R.id.icon_chuizi4, "field 'iconChuizi4'", ImageView.class);
    target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl4, "field 'rl4'", RelativeLayout.class);
    target.imageDb5 = Utils.findRequiredViewAsType(source, R.id.image_db5, "field 'imageDb5'", ImageView.class);
    target.imagSelect5 = Utils.findRequiredViewAsType(source, R.id.imag_select5, "field 'imagSelect5'", ImageView.class);
    target.imageWord5 = Utils.findRequiredViewAsType(source, R.id.image_word5, "field 'imageWord5'", ImageView.class);
    target.tvWord5 = Utils.findRequiredViewAsType(source, R.id.tv_word5, "field 'tvWord5'", TextView.class);
    target.btnRl5 = Utils.findRequiredViewAsType(source, R.id.btn_rl5, "field 'btnRl5'", RelativeLayout.class);
    target.imageHalo5 = Utils.findRequiredViewAsType(source, R.id.image_halo5, "field 'imageHalo5'", ImageView.class);
    target.iconChuizi5 = Utils.findRequiredViewAsType(source, R.id.icon_chuizi5, "field 'iconChuizi5'", ImageView.class);
    target.rl5 = Utils.findRequiredViewAsType(source, R.id.rl5, "field 'rl5'", RelativeLayout.class);
    target.imageDb6 = Utils.findRequiredViewAsType(source, R.id.image_db6, "field 'imageDb6'", ImageView.class);
    target.imagSelect6 = Utils.findRequiredViewAsType(source, R.id.imag_select6, "field 'imagSelect6'", ImageView.class);
    target.imageHalo6 = Utils.findRequiredViewAsType(source, R.id.image_halo6, "field 'imageHalo6'", ImageView.class);
    target.iconChuizi6 = Utils.findRequiredViewAsType(source, R.id.icon_chuizi6, "field 'iconChuizi6'", ImageView.class);
    target.rl6 = Utils.findRequiredViewAsType(source, R.id.rl6, "field 'rl6'", RelativeLayout.class);
    // From here on the views sit outside the numbered groups and appear once each.
    target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnVoice'", RelativeLayout.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    // ShadowLayout comes from the com.lihang library, so the layout must declare that widget class
    // for the type check to pass.
    target.shadowJf = Utils.findRequiredViewAsType(source, R.id.shadow_jf, "field 'shadowJf'", ShadowLayout.class);
    // Written with its full name because android.widget.RelativeLayout is already imported under
    // the same simple name, and the layout must use the com.rey.material widget for this id.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", com.rey.material.widget.RelativeLayout.class);
    target.imageAnim = Utils.findRequiredViewAsType(source, R.id.image_anim, "field 'imageAnim'", ImageView.class);
    target.llAnim = Utils.findRequiredViewAsType(source, R.id.ll_anim, "field 'llAnim'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and the field cleared before any view is released, so a
    // second call finds null and fails at the check instead of clearing twice.
    PictureFromWordFragment target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field means the fragment no longer refers to the views after they are unbound.
    target.imageDb1 = null;
    target.imagSelect = null;
    target.imageWord1 = null;
    target.tvWord1 = null;
    target.btnRl1 = null;
    target.imageHalo = null;
    target.iconChuizi1 = null;
    target.rl1 = null;
    target.imageDb2 = null;
    target.imagSelect2 = null;
    target.imageHalo2 = null;
    target.iconChuizi2 = null;
    target.rl2 = null;
    target.imageDb3 = null;
    target.imagSelect3 = null;
    target.imageWord3 = null;
    target.tvWord3 = null;
    target.btnRl3 = null;
    target.imageHalo3 = null;
    target.iconChuizi3 = null;
    target.rl3 = null;
    target.imageDb4 = null;
    target.imagSelect4 = null;
    target.imageHalo4 = null;
    target.iconChuizi4 = null;
    target.rl4 = null;
    target.imageDb5 = null;
    target.imagSelect5 = null;
    target.imageWord5 = null;
    target.tvWord5 = null;
    target.btnRl5 = null;
    target.imageHalo5 = null;
    target.iconChuizi5 = null;
    target.rl5 = null;
    target.imageDb6 = null;
    target.imagSelect6 = null;
    target.imageHalo6 = null;
    target.iconChuizi6 = null;
    target.rl6 = null;
    target.btnVoice = null;
    target.tvWord = null;
    target.btnBack = null;
    target.tvJf = null;
    target.shadowJf = null;
    target.parent = null;
    target.imageAnim = null;
    target.llAnim = null;
  }
}
