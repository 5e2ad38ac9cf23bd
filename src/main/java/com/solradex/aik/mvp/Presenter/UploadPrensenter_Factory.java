/*
 * Builds UploadPrensenter instances for the dependency graph. get() calls the empty constructor
 * and then sets the model field from the provider, which is asked for a UserInfomodel on every
 * call. create wraps a provider, and newUploadPrensenter returns an instance whose model is not
 * yet set.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.mvp.Model.UserInfomodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadPrensenter_Factory implements Factory<UploadPrensenter> {
  private final Provider<UserInfomodel> modelProvider;

  public UploadPrensenter_Factory(Provider<UserInfomodel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public UploadPrensenter get() {
    UploadPrensenter instance = newUploadPrensenter();
    UploadPrensenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static UploadPrensenter_Factory create(Provider<UserInfomodel> modelProvider) {
    return new UploadPrensenter_Factory(modelProvider);
  }

  public static UploadPrensenter newUploadPrensenter() {
    return new UploadPrensenter();
  }
}
