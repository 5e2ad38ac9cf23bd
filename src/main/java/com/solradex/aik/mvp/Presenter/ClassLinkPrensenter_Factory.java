/*
 * Creates ClassLinkPrensenter instances for Dagger. Each get call builds a new presenter and fills
 * its model from the held provider by way of the members injector. newClassLinkPrensenter returns
 * a presenter with no model.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.mvp.Model.Classmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassLinkPrensenter_Factory implements Factory<ClassLinkPrensenter> {
  private final Provider<Classmodel> modelProvider;

  public ClassLinkPrensenter_Factory(Provider<Classmodel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ClassLinkPrensenter get() {
    ClassLinkPrensenter instance = new ClassLinkPrensenter();
    // Skipping this leaves model null, and getLinkList would then return at its guard.
    ClassLinkPrensenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static ClassLinkPrensenter_Factory create(Provider<Classmodel> modelProvider) {
    return new ClassLinkPrensenter_Factory(modelProvider);
  }

  /**
   * The returned presenter keeps model null until injectModel is called on it.
   */
  public static ClassLinkPrensenter newClassLinkPrensenter() {
    return new ClassLinkPrensenter();
  }
}
