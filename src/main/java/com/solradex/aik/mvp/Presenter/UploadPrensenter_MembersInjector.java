/*
 * Sets the model field on an existing UploadPrensenter. injectMembers takes a UserInfomodel from
 * the held provider on each call. The static injectModel assigns a given model directly, and the
 * factory uses it right after constructing the presenter.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.mvp.Model.UserInfomodel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadPrensenter_MembersInjector implements MembersInjector<UploadPrensenter> {
  private final Provider<UserInfomodel> modelProvider;

  public UploadPrensenter_MembersInjector(Provider<UserInfomodel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<UploadPrensenter> create(Provider<UserInfomodel> modelProvider) {
    return new UploadPrensenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(UploadPrensenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(UploadPrensenter instance, UserInfomodel model) {
    instance.model = model;
  }
}
