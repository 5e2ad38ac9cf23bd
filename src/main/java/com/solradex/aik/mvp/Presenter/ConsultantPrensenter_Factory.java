/*
 * Creates ConsultantPrensenter instances for Dagger. get makes a new presenter on each call and
 * fills its UserInfomodel from the held provider through the members injector.
 * newConsultantPrensenter returns a presenter whose model is still null.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.mvp.Model.UserInfomodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsultantPrensenter_Factory implements Factory<ConsultantPrensenter> {
  private final Provider<UserInfomodel> modelProvider;

  public ConsultantPrensenter_Factory(Provider<UserInfomodel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ConsultantPrensenter get() {
    ConsultantPrensenter instance = new ConsultantPrensenter();
    // Without this, getConsultantCode would stop at its null-model guard.
    ConsultantPrensenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static ConsultantPrensenter_Factory create(Provider<UserInfomodel> modelProvider) {
    return new ConsultantPrensenter_Factory(modelProvider);
  }

  /**
   * The presenter returned has no model yet and does nothing until one is injected.
   */
  public static ConsultantPrensenter newConsultantPrensenter() {
    return new ConsultantPrensenter();
  }
}
