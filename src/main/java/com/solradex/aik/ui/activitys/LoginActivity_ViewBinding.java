/*
 * Connects LoginActivity's view fields to the views of its layout and disconnects them again. The
 * one-argument constructor searches the activity window's decor view, so the content view must
 * already be set. The two-argument form searches any given root. unbind clears every field and may
 * run only once.
 */
package com.solradex.aik.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solradex.aik.R;

//登录页
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. A missing view or a wrong
    // type throws IllegalStateException, with a message naming the field from the description
    // string. btn_code and btn_password are cast to TextView, so their layout views need only be
    // TextViews.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    target.btn_code = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btn_code'", TextView.class);
    target.rl_sms = Utils.findRequiredViewAsType(source, R.id.rl_sms, "field 'rl_sms'", RelativeLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.btn_password = Utils.findRequiredViewAsType(source, R.id.btn_password, "field 'btn_password'", TextView.class);
    target.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the activity's views be collected even while this binding
    // object lives on.
    target.image = null;
    target.edit_phone = null;
    target.edit_password = null;
    target.edit_code = null;
    target.btn_code = null;
    target.rl_sms = null;
    target.relativeLayout = null;
    target.tvPrompt = null;
    target.btn_login = null;
    target.btn_password = null;
    target.privacy = null;
  }
}
