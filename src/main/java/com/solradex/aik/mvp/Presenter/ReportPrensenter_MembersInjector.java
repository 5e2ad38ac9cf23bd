/*
 * Sets the model field on an existing ReportPrensenter. injectMembers takes a Classmodel from the
 * held provider on each call. The static injectModel assigns a given model directly, and the
 * factory uses it after constructing the presenter.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.mvp.Model.Classmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportPrensenter_MembersInjector implements MembersInjector<ReportPrensenter> {
  private final Provider<Classmodel> modelProvider;

  public ReportPrensenter_MembersInjector(Provider<Classmodel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<ReportPrensenter> create(Provider<Classmodel> modelProvider) {
    return new ReportPrensenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(ReportPrensenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(ReportPrensenter instance, Classmodel model) {
    instance.model = model;
  }
}
