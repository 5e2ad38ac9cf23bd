/*
 * Dagger members injector that sets AgentActivity's presenter field. injectMembers takes one
 * instance from the provider per call and hands it to injectPrensenter, which assigns the field
 * directly. For that reason the field cannot be private.
 */
package com.solradex.aik.ui.activitys;

import com.solradex.aik.mvp.Presenter.ProductPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgentActivity_MembersInjector implements MembersInjector<AgentActivity> {
  private final Provider<ProductPrensenter> prensenterProvider;

  public AgentActivity_MembersInjector(Provider<ProductPrensenter> prensenterProvider) {
    this.prensenterProvider = prensenterProvider;
  }

  public static MembersInjector<AgentActivity> create(
      Provider<ProductPrensenter> prensenterProvider) {
    return new AgentActivity_MembersInjector(prensenterProvider);
  }

  @Override
  public void injectMembers(AgentActivity instance) {
    injectPrensenter(instance, prensenterProvider.get());
  }

  public static void injectPrensenter(AgentActivity instance, ProductPrensenter prensenter) {
    instance.prensenter = prensenter;
  }
}
