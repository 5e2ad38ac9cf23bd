/*
 * Connects ClassLinkActivity's view fields to the views of its layout and releases them again. The
 * constructor looks up each id under a root view and assigns the view to the matching field.
 * unbind sets the same fields back to null and can run only once per binding. Any field added to
 * the constructor must also be cleared in unbind.
 */
package com.solradex.aik.ui.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solradex.aik.R;
import per.wsj.library.AndRatingBar;

/**
 * Binds ClassLinkActivity's view fields by id and clears them again on unbind.
 */
public class ClassLinkActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  private ClassLinkActivity target;

  /**
   * Binds against the activity's decor view, so setContentView must already have run.
   */
  @UiThread
  public ClassLinkActivity_ViewBinding(ClassLinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view whose subtree contains all nine ids; the one-argument constructor
   * passes the decor view.
   */
  @UiThread
  public ClassLinkActivity_ViewBinding(ClassLinkActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", ImageView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", AndRatingBar.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassLinkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call throws instead of clearing twice.
    this.target = null;

    target.recycleview = null;
    target.left_btn = null;
    target.ratingbar = null;
    target.iv = null;
    target.tvTitle = null;
    target.tvName = null;
    target.rl = null;
    target.ivCourse = null;
    target.ll = null;
  }
}
