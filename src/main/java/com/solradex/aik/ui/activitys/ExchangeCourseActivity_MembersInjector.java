/*
 * Gives ExchangeCourseActivity its ExchangeCodePrensenter. create wraps a provider, and
 * injectMembers pulls one presenter from it per call. The static injectPrensenter assigns it to
 * the activity's package-visible field, so it can also be called with a presenter built elsewhere.
 */
package com.solradex.aik.ui.activitys;

import com.solradex.aik.mvp.Presenter.ExchangeCodePrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns ExchangeCodePrensenter to ExchangeCourseActivity's injected field.
 */
public final class ExchangeCourseActivity_MembersInjector implements MembersInjector<ExchangeCourseActivity> {
  private final Provider<ExchangeCodePrensenter> prensenterProvider;

  public ExchangeCourseActivity_MembersInjector(Provider<ExchangeCodePrensenter> prensenterProvider) {
    this.prensenterProvider = prensenterProvider;
  }

  public static MembersInjector<ExchangeCourseActivity> create(
      Provider<ExchangeCodePrensenter> prensenterProvider) {
    return new ExchangeCourseActivity_MembersInjector(prensenterProvider);
  }

  @Override
  public void injectMembers(ExchangeCourseActivity instance) {
    // Must run before the activity's attachView call, or the field is still null.
    injectPrensenter(instance, prensenterProvider.get());
  }

  public static void injectPrensenter(ExchangeCourseActivity instance, ExchangeCodePrensenter prensenter) {
    instance.prensenter = prensenter;
  }
}
