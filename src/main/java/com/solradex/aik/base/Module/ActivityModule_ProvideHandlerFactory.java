/*
 * Dagger factory that yields the Handler from an ActivityModule, through get() on an instance or
 * the static proxy; both throw NullPointerException if provideHandler returns null.
 */
package com.solradex.aik.base.Module;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideHandlerFactory implements Factory<Handler> {
  private final ActivityModule module;

  public ActivityModule_ProvideHandlerFactory(ActivityModule module) {

    this.module = module;
  }

  @Override
  public Handler get() {
    return Preconditions.checkNotNull(
            module.provideHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module; provideHandler runs on each get() call and returns the module's single
   * Handler.
   */
  public static ActivityModule_ProvideHandlerFactory create(ActivityModule module) {
    return new ActivityModule_ProvideHandlerFactory(module);
  }

  public static Handler proxyProvideHandler(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
