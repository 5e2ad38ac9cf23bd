/*
 * Wires three views of RetrievePassword1Activity into its fields by id and clears them again,
 * under Butter Knife's Unbinder contract. The one-argument constructor searches the activity
 * window's decor view, so the activity's content view must already be set. Each lookup is
 * required: a missing id or a wrong view type makes binding fail instead of leaving a field null.
 */
package com.solradex.aik.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solradex.aik.R;

public class RetrievePassword1Activity_ViewBinding implements Unbinder {
  private RetrievePassword1Activity target;

  @UiThread
  public RetrievePassword1Activity_ViewBinding(RetrievePassword1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePassword1Activity_ViewBinding(RetrievePassword1Activity target, View source) {
    this.target = target;

    target.edPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edPassword'", EditText.class);
    target.edPassword1 = Utils.findRequiredViewAsType(source, R.id.edit_password1, "field 'edPassword1'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePassword1Activity target = this.target;
    // A second unbind() throws here, because the first call nulls the target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPassword = null;
    target.edPassword1 = null;
    target.btnNext = null;
  }
}
