/*
 * Creates ClassPrensenter instances for Dagger. get builds a fresh presenter on each call and
 * injects its Classmodel from the held provider. newClassPrensenter gives one with no model.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.mvp.Model.Classmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassPrensenter_Factory implements Factory<ClassPrensenter> {
  private final Provider<Classmodel> modelProvider;

  public ClassPrensenter_Factory(Provider<Classmodel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ClassPrensenter get() {
    ClassPrensenter instance = new ClassPrensenter();
    // Without this injection, both presenter methods return early at their null-model guard.
    ClassPrensenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static ClassPrensenter_Factory create(Provider<Classmodel> modelProvider) {
    return new ClassPrensenter_Factory(modelProvider);
  }

  /**
   * Leaves model null; callers must inject it before the presenter can issue requests.
   */
  public static ClassPrensenter newClassPrensenter() {
    return new ClassPrensenter();
  }
}
