/*
 * Creates HomePrensenter instances for Dagger. get makes a fresh presenter each call and fills its
 * Homemodel from the held provider. newHomePrensenter returns a presenter without a model.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.mvp.Model.Homemodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePrensenter_Factory implements Factory<HomePrensenter> {
  private final Provider<Homemodel> modelProvider;

  public HomePrensenter_Factory(Provider<Homemodel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public HomePrensenter get() {
    HomePrensenter instance = new HomePrensenter();
    // Skipping this leaves model null, and getHomeData would return at its guard.
    HomePrensenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static HomePrensenter_Factory create(Provider<Homemodel> modelProvider) {
    return new HomePrensenter_Factory(modelProvider);
  }

  /**
   * The model remains null until someone calls injectModel on this presenter.
   */
  public static HomePrensenter newHomePrensenter() {
    return new HomePrensenter();
  }
}
