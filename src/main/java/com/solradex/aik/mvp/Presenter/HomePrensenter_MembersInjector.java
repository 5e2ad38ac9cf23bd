/*
 * Writes a Homemodel into the package-private model field of a HomePrensenter. injectMembers takes
 * the value from the held provider, and the static injectModel takes it from its argument. The
 * factory calls injectModel.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.mvp.Model.Homemodel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePrensenter_MembersInjector implements MembersInjector<HomePrensenter> {
  private final Provider<Homemodel> modelProvider;

  public HomePrensenter_MembersInjector(Provider<Homemodel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<HomePrensenter> create(Provider<Homemodel> modelProvider) {
    return new HomePrensenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(HomePrensenter instance) {
    // Does one provider lookup per injection, then stores the result through injectModel.
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(HomePrensenter instance, Homemodel model) {
    instance.model = model;
  }
}
