/*
 * Creates ExchangeCodePrensenter instances for Dagger. get builds a new presenter each time and
 * injects its Classmodel from the held provider. newExchangeCodePrensenter returns a presenter
 * that has no model.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.mvp.Model.Classmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeCodePrensenter_Factory implements Factory<ExchangeCodePrensenter> {
  private final Provider<Classmodel> modelProvider;

  public ExchangeCodePrensenter_Factory(Provider<Classmodel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ExchangeCodePrensenter get() {
    ExchangeCodePrensenter instance = new ExchangeCodePrensenter();
    // This is the only place get supplies the model; leaving it out would make exchangeCode return
    // at its guard every time.
    ExchangeCodePrensenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static ExchangeCodePrensenter_Factory create(Provider<Classmodel> modelProvider) {
    return new ExchangeCodePrensenter_Factory(modelProvider);
  }

  /**
   * The model stays null until injectModel is called, so exchangeCode does nothing.
   */
  public static ExchangeCodePrensenter newExchangeCodePrensenter() {
    return new ExchangeCodePrensenter();
  }
}
