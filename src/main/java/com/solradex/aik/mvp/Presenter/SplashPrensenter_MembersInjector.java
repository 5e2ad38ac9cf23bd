/*
 * Sets the model field on an existing SplashPrensenter. injectMembers takes a Splashmodel from the
 * held provider on each call. The static injectModel assigns a given model directly, and the
 * factory uses it right after constructing the presenter.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.mvp.Model.Splashmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPrensenter_MembersInjector implements MembersInjector<SplashPrensenter> {
  private final Provider<Splashmodel> modelProvider;

  public SplashPrensenter_MembersInjector(Provider<Splashmodel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<SplashPrensenter> create(Provider<Splashmodel> modelProvider) {
    return new SplashPrensenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(SplashPrensenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(SplashPrensenter instance, Splashmodel model) {
    instance.model = model;
  }
}
