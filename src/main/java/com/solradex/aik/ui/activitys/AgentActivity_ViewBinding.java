/*
 * Looks up AgentActivity's toolbar, web container, title text and back button by id and assigns
 * them to its ButterKnife fields; unbind sets them back to null. Without an explicit source view,
 * the activity's decor view is searched. A missing or wrongly typed view makes
 * findRequiredViewAsType fail. A second unbind throws IllegalStateException because target is
 * cleared first.
 */
package com.solradex.aik.ui.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solradex.aik.R;

public class AgentActivity_ViewBinding implements Unbinder {
  private AgentActivity target;

  @UiThread
  public AgentActivity_ViewBinding(AgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentActivity_ViewBinding(AgentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarText'", TextView.class);
    target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the null check above catch a repeated unbind.
    this.target = null;

    target.toolbar = null;
    target.container = null;
    target.toolbarText = null;
    target.left_btn = null;
  }
}
