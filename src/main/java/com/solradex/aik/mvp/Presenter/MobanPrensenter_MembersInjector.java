/*
 * Sets the model field on an existing MobanPrensenter. injectMembers takes a new Classmodel from
 * the held provider on each call. The static injectModel assigns a given model directly, and the
 * factory also calls it right after construction.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.mvp.Model.Classmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobanPrensenter_MembersInjector implements MembersInjector<MobanPrensenter> {
  private final Provider<Classmodel> modelProvider;

  public MobanPrensenter_MembersInjector(Provider<Classmodel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<MobanPrensenter> create(Provider<Classmodel> modelProvider) {
    return new MobanPrensenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(MobanPrensenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(MobanPrensenter instance, Classmodel model) {
    instance.model = model;
  }
}
