package com.solradex.aik.base.Component;

import android.app.Activity;

import com.solradex.aik.Application;
import com.solradex.aik.base.Module.ActivityModule;

/**
 * Factory class for a {@link ActivityComponent} for a the given {@link Activity}'s scope.
 */
public final class ActivityComponentFactory {

  /**
   * Only the static create method is used; the class is never instantiated.
   */
  private ActivityComponentFactory() {}

  /**
   * Each call builds a new subcomponent, so activity-scoped objects are shared only within that
   * instance.
   */
  public static ActivityComponent create(Activity activity) {
    return Application.get(activity)
        .getComponent()
        .plus(new ActivityModule(activity));
  }
}
