/*
 * Sets the model field on an existing ProductPrensenter. injectMembers takes a ProductModel from
 * the held provider on each call. The static injectModel assigns a given model directly, and the
 * factory uses it right after constructing the presenter.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.mvp.Model.ProductModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductPrensenter_MembersInjector implements MembersInjector<ProductPrensenter> {
  private final Provider<ProductModel> modelProvider;

  public ProductPrensenter_MembersInjector(Provider<ProductModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<ProductPrensenter> create(Provider<ProductModel> modelProvider) {
    return new ProductPrensenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(ProductPrensenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(ProductPrensenter instance, ProductModel model) {
    instance.model = model;
  }
}
