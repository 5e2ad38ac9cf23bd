/*
 * Builds MobanPrensenter instances for the dependency graph. Each get() calls the empty
 * constructor and then sets the model field from the provider, so every call asks the provider
 * again. create wraps a provider, and newMobanPrensenter returns an instance whose model is not
 * yet set.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.mvp.Model.Classmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobanPrensenter_Factory implements Factory<MobanPrensenter> {
  private final Provider<Classmodel> modelProvider;

  public MobanPrensenter_Factory(Provider<Classmodel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MobanPrensenter get() {
    MobanPrensenter instance = newMobanPrensenter();
    MobanPrensenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static MobanPrensenter_Factory create(Provider<Classmodel> modelProvider) {
    return new MobanPrensenter_Factory(modelProvider);
  }

  public static MobanPrensenter newMobanPrensenter() {
    return new MobanPrensenter();
  }
}
