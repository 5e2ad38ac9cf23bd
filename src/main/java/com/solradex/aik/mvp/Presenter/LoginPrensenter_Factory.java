/*
 * Creates LoginPrensenter instances for Dagger. get builds a new presenter on each call and
 * injects its Loginmodel from the held provider through the members injector. newLoginPrensenter
 * returns a presenter with no model.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.mvp.Model.Loginmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPrensenter_Factory implements Factory<LoginPrensenter> {
  private final Provider<Loginmodel> modelProvider;

  public LoginPrensenter_Factory(Provider<Loginmodel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginPrensenter get() {
    LoginPrensenter instance = new LoginPrensenter();
    // Without this step, all four login methods would return at their null-model guard.
    LoginPrensenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static LoginPrensenter_Factory create(Provider<Loginmodel> modelProvider) {
    return new LoginPrensenter_Factory(modelProvider);
  }

  /**
   * The presenter has a null model until injectModel runs, so each of its requests is skipped.
   */
  public static LoginPrensenter newLoginPrensenter() {
    return new LoginPrensenter();
  }
}
