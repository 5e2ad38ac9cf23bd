/*
 * Sets ReportActivity's prensenter field through Dagger's MembersInjector. Each injectMembers call
 * fetches a ReportPrensenter from the stored Provider and hands it to the static injectPrensenter,
 * which writes the package-private field directly.
 */
package com.solradex.aik.ui.activitys;

import com.solradex.aik.mvp.Presenter.ReportPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
  private final Provider<ReportPrensenter> prensenterProvider;

  public ReportActivity_MembersInjector(Provider<ReportPrensenter> prensenterProvider) {
    this.prensenterProvider = prensenterProvider;
  }

  public static MembersInjector<ReportActivity> create(
      Provider<ReportPrensenter> prensenterProvider) {
    return new ReportActivity_MembersInjector(prensenterProvider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    injectPrensenter(instance, prensenterProvider.get());
  }

  public static void injectPrensenter(ReportActivity instance, ReportPrensenter prensenter) {
    instance.prensenter = prensenter;
  }
}
