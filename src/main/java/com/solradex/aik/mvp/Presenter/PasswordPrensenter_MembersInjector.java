/*
 * Sets the model field on an existing PasswordPrensenter. injectMembers takes a Loginmodel from
 * the held provider on each call. The static injectModel assigns a given model directly, and the
 * factory uses it after constructing the presenter.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.mvp.Model.Loginmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordPrensenter_MembersInjector implements MembersInjector<PasswordPrensenter> {
  private final Provider<Loginmodel> modelProvider;

  public PasswordPrensenter_MembersInjector(Provider<Loginmodel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<PasswordPrensenter> create(Provider<Loginmodel> modelProvider) {
    return new PasswordPrensenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(PasswordPrensenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(PasswordPrensenter instance, Loginmodel model) {
    instance.model = model;
  }
}
