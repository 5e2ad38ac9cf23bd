/*
 * Dagger members injector that assigns SetUserInfoActivity.prensenter from a Provider.
 * injectMembers fetches one instance per call, and the static injectPrensenter lets a component
 * set a presenter it already holds. Injection has to finish before initView dereferences the field
 * in attachView.
 */
package com.solradex.aik.ui.activitys;

import com.solradex.aik.mvp.Presenter.UploadPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetUserInfoActivity_MembersInjector implements MembersInjector<SetUserInfoActivity> {
  private final Provider<UploadPrensenter> prensenterProvider;

  public SetUserInfoActivity_MembersInjector(Provider<UploadPrensenter> prensenterProvider) {
    this.prensenterProvider = prensenterProvider;
  }

  public static MembersInjector<SetUserInfoActivity> create(
      Provider<UploadPrensenter> prensenterProvider) {
    return new SetUserInfoActivity_MembersInjector(prensenterProvider);
  }

  @Override
  public void injectMembers(SetUserInfoActivity instance) {
    injectPrensenter(instance, prensenterProvider.get());
  }

  public static void injectPrensenter(SetUserInfoActivity instance,
      UploadPrensenter prensenter) {
    instance.prensenter = prensenter;
  }
}
