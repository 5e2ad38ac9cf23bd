/*
 * Builds ProductPrensenter instances for the dependency graph. get() calls the empty constructor
 * and then sets the model field from the provider, which is asked for a ProductModel on every
 * call. create wraps a provider, and newProductPrensenter returns an instance whose model is not
 * yet set.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.mvp.Model.ProductModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductPrensenter_Factory implements Factory<ProductPrensenter> {
  private final Provider<ProductModel> modelProvider;

  public ProductPrensenter_Factory(Provider<ProductModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ProductPrensenter get() {
    ProductPrensenter instance = newProductPrensenter();
    ProductPrensenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static ProductPrensenter_Factory create(Provider<ProductModel> modelProvider) {
    return new ProductPrensenter_Factory(modelProvider);
  }

  public static ProductPrensenter newProductPrensenter() {
    return new ProductPrensenter();
  }
}
