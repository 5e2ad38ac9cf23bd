/*
 * Fills LoginActivity's package-visible prensenter field from a Provider. injectMembers asks the
 * provider once per call and hands the result to the static injectPrensenter, which does the plain
 * field write, while create is a factory for the same constructor.
 */
package com.solradex.aik.ui.activitys;

import com.solradex.aik.mvp.Presenter.LoginPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPrensenter> prensenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPrensenter> prensenterProvider) {
    this.prensenterProvider = prensenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPrensenter> prensenterProvider) {
    return new LoginActivity_MembersInjector(prensenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Whether each call yields a new or a shared presenter is up to the provider's binding.
    injectPrensenter(instance, prensenterProvider.get());
  }

  public static void injectPrensenter(LoginActivity instance, LoginPrensenter prensenter) {
    instance.prensenter = prensenter;
  }
}
