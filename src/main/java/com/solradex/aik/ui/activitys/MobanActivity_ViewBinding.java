/*
 * Looks up MobanActivity's views by id, stores them in its fields, and clears them again in
 * unbind.
 */
package com.solradex.aik.ui.activitys;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solradex.aik.R;

public class MobanActivity_ViewBinding implements Unbinder {
  private MobanActivity target;

  @UiThread
  public MobanActivity_ViewBinding(MobanActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobanActivity_ViewBinding(MobanActivity target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the layout lacks that id; tv is the only required
    // one and throws when it is missing.
    target.rl_splash = Utils.findOptionalViewAsType(source, R.id.rl_splash, "field 'rl_splash'", RelativeLayout.class);
    target.layFrame = Utils.findOptionalViewAsType(source, R.id.layFrame, "field 'layFrame'", FrameLayout.class);
    target.iv_splash = Utils.findOptionalViewAsType(source, R.id.iv_splash, "field 'iv_splash'", RelativeLayout.class);
    target.iv_icon = Utils.findOptionalViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobanActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of writing into the activity
    // again.
    this.target = null;

    target.rl_splash = null;
    target.layFrame = null;
    target.iv_splash = null;
    target.iv_icon = null;
    target.tv = null;
  }
}
