/*
 * Writes a Classmodel into the package-private model field of an existing ClassLinkPrensenter.
 * injectMembers takes the value from the held provider, while injectModel takes it as an argument.
 * The factory calls injectModel directly.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.mvp.Model.Classmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassLinkPrensenter_MembersInjector implements MembersInjector<ClassLinkPrensenter> {
  private final Provider<Classmodel> modelProvider;

  public ClassLinkPrensenter_MembersInjector(Provider<Classmodel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<ClassLinkPrensenter> create(Provider<Classmodel> modelProvider) {
    return new ClassLinkPrensenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(ClassLinkPrensenter instance) {
    // Takes one model from the provider for each injection and stores it through the shared static
    // helper.
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(ClassLinkPrensenter instance, Classmodel model) {
    // A direct field write works only because this class shares the presenter's package.
    instance.model = model;
  }
}
