/*
 * Builds ReportPrensenter instances for the dependency graph. get() calls the empty constructor
 * and then sets the model field from the provider, which is asked for a Classmodel on every call.
 * create wraps a provider, and newReportPrensenter returns an instance whose model is not yet set.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.mvp.Model.Classmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportPrensenter_Factory implements Factory<ReportPrensenter> {
  private final Provider<Classmodel> modelProvider;

  public ReportPrensenter_Factory(Provider<Classmodel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ReportPrensenter get() {
    ReportPrensenter instance = newReportPrensenter();
    ReportPrensenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static ReportPrensenter_Factory create(Provider<Classmodel> modelProvider) {
    return new ReportPrensenter_Factory(modelProvider);
  }

  public static ReportPrensenter newReportPrensenter() {
    return new ReportPrensenter();
  }
}
