/*
 * Dagger members injector that sets RetrievePasswordActivity.passwordPrensenter from a Provider.
 * injectMembers asks the provider for an instance on every call, so whether the presenter is
 * shared or new depends on how the provider is bound. The static injectPasswordPrensenter lets a
 * component assign an instance it already holds. The field must not be private for this direct
 * assignment to compile.
 */
package com.solradex.aik.ui.activitys;

import com.solradex.aik.mvp.Presenter.PasswordPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetrievePasswordActivity_MembersInjector implements MembersInjector<RetrievePasswordActivity> {
  private final Provider<PasswordPrensenter> passwordPrensenterProvider;

  public RetrievePasswordActivity_MembersInjector(
      Provider<PasswordPrensenter> passwordPrensenterProvider) {
    this.passwordPrensenterProvider = passwordPrensenterProvider;
  }

  public static MembersInjector<RetrievePasswordActivity> create(
      Provider<PasswordPrensenter> passwordPrensenterProvider) {
    return new RetrievePasswordActivity_MembersInjector(passwordPrensenterProvider);
  }

  @Override
  public void injectMembers(RetrievePasswordActivity instance) {
    injectPasswordPrensenter(instance, passwordPrensenterProvider.get());
  }

  public static void injectPasswordPrensenter(RetrievePasswordActivity instance,
      PasswordPrensenter passwordPrensenter) {
    instance.passwordPrensenter = passwordPrensenter;
  }
}
