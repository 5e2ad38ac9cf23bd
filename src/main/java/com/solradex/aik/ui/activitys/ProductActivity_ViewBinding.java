/*
 * Finds ProductActivity's toolbar, container, title and back-button views by id, stores them in
 * its fields, and clears them in unbind.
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

public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target) {
    // The decor view covers the whole window, so every bound id is searched there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target, View source) {
    this.target = target;

    // All four lookups are required, so a layout missing any of these ids throws here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarText'", TextView.class);
    target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.container = null;
    target.toolbarText = null;
    target.left_btn = null;
  }
}
