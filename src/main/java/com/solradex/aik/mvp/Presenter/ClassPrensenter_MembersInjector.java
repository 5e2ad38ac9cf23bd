/*
 * Puts a Classmodel into the package-private model field of a ClassPrensenter. injectMembers takes
 * the value from the held provider, and the static injectModel takes it from its argument. The
 * factory's get uses injectModel.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.mvp.Model.Classmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassPrensenter_MembersInjector implements MembersInjector<ClassPrensenter> {
  private final Provider<Classmodel> modelProvider;

  public ClassPrensenter_MembersInjector(Provider<Classmodel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<ClassPrensenter> create(Provider<Classmodel> modelProvider) {
    return new ClassPrensenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(ClassPrensenter instance) {
    // One provider lookup per call; the value is then stored through injectModel.
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(ClassPrensenter instance, Classmodel model) {
    instance.model = model;
  }
}
