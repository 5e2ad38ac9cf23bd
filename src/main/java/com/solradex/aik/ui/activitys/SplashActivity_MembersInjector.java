/*
 * Dagger members injector for SplashActivity. injectMembers takes a SplashPrensenter from the
 * stored provider and passes it to the static injectPrensenter, which assigns the package-visible
 * field directly.
 */
package com.solradex.aik.ui.activitys;

import com.solradex.aik.mvp.Presenter.SplashPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns SplashPrensenter to SplashActivity's injected field.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Queried only when injectMembers runs, not at construction.
   */
  private final Provider<SplashPrensenter> prensenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPrensenter> prensenterProvider) {
    this.prensenterProvider = prensenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPrensenter> prensenterProvider) {
    return new SplashActivity_MembersInjector(prensenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // One get() per call; sharing across calls depends on the provider's scope.
    injectPrensenter(instance, prensenterProvider.get());
  }

  public static void injectPrensenter(SplashActivity instance, SplashPrensenter prensenter) {
    instance.prensenter = prensenter;
  }
}
