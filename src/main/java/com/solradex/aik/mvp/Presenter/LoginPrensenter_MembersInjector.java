/*
 * Sets the package-private Loginmodel field of an existing LoginPrensenter. The value comes from
 * the held provider in injectMembers, or from an argument in the static injectModel. The factory's
 * get relies on injectModel.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.mvp.Model.Loginmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPrensenter_MembersInjector implements MembersInjector<LoginPrensenter> {
  private final Provider<Loginmodel> modelProvider;

  public LoginPrensenter_MembersInjector(Provider<Loginmodel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<LoginPrensenter> create(Provider<Loginmodel> modelProvider) {
    return new LoginPrensenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(LoginPrensenter instance) {
    // Reads one model from the provider for this instance and stores it through injectModel.
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(LoginPrensenter instance, Loginmodel model) {
    // Direct field access depends on this class sharing the presenter's package.
    instance.model = model;
  }
}
