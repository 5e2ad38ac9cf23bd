/*
 * Builds PasswordPrensenter instances for the dependency graph. get() calls the empty constructor
 * and then sets the model field from the provider, which is asked for a Loginmodel on every call.
 * create wraps a provider, and newPasswordPrensenter returns an instance whose model is not yet
 * set.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.mvp.Model.Loginmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordPrensenter_Factory implements Factory<PasswordPrensenter> {
  private final Provider<Loginmodel> modelProvider;

  public PasswordPrensenter_Factory(Provider<Loginmodel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PasswordPrensenter get() {
    PasswordPrensenter instance = newPasswordPrensenter();
    PasswordPrensenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static PasswordPrensenter_Factory create(Provider<Loginmodel> modelProvider) {
    return new PasswordPrensenter_Factory(modelProvider);
  }

  public static PasswordPrensenter newPasswordPrensenter() {
    return new PasswordPrensenter();
  }
}
