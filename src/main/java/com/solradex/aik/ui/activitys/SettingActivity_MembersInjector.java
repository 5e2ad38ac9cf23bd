/*
 * Dagger members injector for SettingActivity. injectMembers takes a LoginPrensenter from the
 * stored provider and passes it to the static injectPrensenter, which writes the package-visible
 * field directly.
 */
package com.solradex.aik.ui.activitys;

import com.solradex.aik.mvp.Presenter.LoginPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns LoginPrensenter to SettingActivity's injected field.
 */
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  /**
   * Queried only during injectMembers, not at construction.
   */
  private final Provider<LoginPrensenter> prensenterProvider;

  public SettingActivity_MembersInjector(Provider<LoginPrensenter> prensenterProvider) {
    this.prensenterProvider = prensenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<LoginPrensenter> prensenterProvider) {
    return new SettingActivity_MembersInjector(prensenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // One get() per injection; the provider's scope decides whether instances are shared.
    injectPrensenter(instance, prensenterProvider.get());
  }

  public static void injectPrensenter(SettingActivity instance, LoginPrensenter prensenter) {
    instance.prensenter = prensenter;
  }
}
