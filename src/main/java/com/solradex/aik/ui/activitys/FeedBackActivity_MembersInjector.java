/*
 * Dagger members injector for FeedBackActivity. injectMembers asks the stored provider for an
 * UploadPrensenter and passes it to the static injectPrensenter, which writes the field directly,
 * so that field cannot be private.
 */
package com.solradex.aik.ui.activitys;

import com.solradex.aik.mvp.Presenter.UploadPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns UploadPrensenter to FeedBackActivity's injected field.
 */
public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  /**
   * Supplies the presenter at injection time rather than at construction, so the object is
   * obtained only when injectMembers runs.
   */
  private final Provider<UploadPrensenter> prensenterProvider;

  public FeedBackActivity_MembersInjector(Provider<UploadPrensenter> prensenterProvider) {
    this.prensenterProvider = prensenterProvider;
  }

  public static MembersInjector<FeedBackActivity> create(
      Provider<UploadPrensenter> prensenterProvider) {
    return new FeedBackActivity_MembersInjector(prensenterProvider);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    // Calls get() once per injection; whether repeated injections share one presenter depends on
    // the provider's scope.
    injectPrensenter(instance, prensenterProvider.get());
  }

  public static void injectPrensenter(FeedBackActivity instance, UploadPrensenter prensenter) {
    instance.prensenter = prensenter;
  }
}
