/*
 * Stores a Classmodel into the package-private model field of an ExchangeCodePrensenter. The value
 * comes from the held provider in injectMembers, or from an argument in the static injectModel.
 * The factory uses injectModel.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.mvp.Model.Classmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeCodePrensenter_MembersInjector implements MembersInjector<ExchangeCodePrensenter> {
  private final Provider<Classmodel> modelProvider;

  public ExchangeCodePrensenter_MembersInjector(Provider<Classmodel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<ExchangeCodePrensenter> create(Provider<Classmodel> modelProvider) {
    return new ExchangeCodePrensenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(ExchangeCodePrensenter instance) {
    // Takes one model from the provider for this presenter and delegates the store to injectModel.
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(ExchangeCodePrensenter instance, Classmodel model) {
    // Same-package access is what allows this direct write to the field.
    instance.model = model;
  }
}
