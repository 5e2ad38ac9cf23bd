/*
 * Fills RetrievePassword1Activity's passwordPrensenter field through Dagger's MembersInjector.
 * create wraps a Provider, and each injectMembers call gets one PasswordPrensenter from it. That
 * presenter goes to the static injectPasswordPrensenter, which assigns the field directly; this
 * works because the field is package-private in the same package.
 */
package com.solradex.aik.ui.activitys;

import com.solradex.aik.mvp.Presenter.PasswordPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetrievePassword1Activity_MembersInjector
    implements MembersInjector<RetrievePassword1Activity> {
  private final Provider<PasswordPrensenter> passwordPrensenterProvider;

  public RetrievePassword1Activity_MembersInjector(
      Provider<PasswordPrensenter> passwordPrensenterProvider) {
    this.passwordPrensenterProvider = passwordPrensenterProvider;
  }

  public static MembersInjector<RetrievePassword1Activity> create(
      Provider<PasswordPrensenter> passwordPrensenterProvider) {
    return new RetrievePassword1Activity_MembersInjector(passwordPrensenterProvider);
  }

  @Override
  public void injectMembers(RetrievePassword1Activity instance) {
    injectPasswordPrensenter(instance, passwordPrensenterProvider.get());
  }

  public static void injectPasswordPrensenter(
      RetrievePassword1Activity instance, PasswordPrensenter passwordPrensenter) {
    instance.passwordPrensenter = passwordPrensenter;
  }
}
