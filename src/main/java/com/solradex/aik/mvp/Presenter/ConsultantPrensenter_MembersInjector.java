/*
 * Sets the package-private UserInfomodel field of an existing ConsultantPrensenter. The value
 * comes either from a held provider, in injectMembers, or from a caller, in the static
 * injectModel. ConsultantPrensenter_Factory relies on injectModel.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.mvp.Model.UserInfomodel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsultantPrensenter_MembersInjector implements MembersInjector<ConsultantPrensenter> {
  private final Provider<UserInfomodel> modelProvider;

  public ConsultantPrensenter_MembersInjector(Provider<UserInfomodel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<ConsultantPrensenter> create(
      Provider<UserInfomodel> modelProvider) {
    return new ConsultantPrensenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(ConsultantPrensenter instance) {
    // Reads a single model from the provider for this instance and passes it to injectModel.
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(ConsultantPrensenter instance, UserInfomodel model) {
    // The field has no setter, so this write depends on the class being in the same package.
    instance.model = model;
  }
}
