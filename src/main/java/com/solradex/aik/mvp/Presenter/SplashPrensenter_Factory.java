/*
 * Builds SplashPrensenter instances for the dependency graph. get() calls the empty constructor
 * and then sets the model field from the provider, which is asked for a Splashmodel on every call.
 * create wraps a provider, and newSplashPrensenter returns an instance whose model is not yet set.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.mvp.Model.Splashmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPrensenter_Factory implements Factory<SplashPrensenter> {
  private final Provider<Splashmodel> modelProvider;

  public SplashPrensenter_Factory(Provider<Splashmodel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public SplashPrensenter get() {
    SplashPrensenter instance = newSplashPrensenter();
    SplashPrensenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static SplashPrensenter_Factory create(Provider<Splashmodel> modelProvider) {
    return new SplashPrensenter_Factory(modelProvider);
  }

  public static SplashPrensenter newSplashPrensenter() {
    return new SplashPrensenter();
  }
}
