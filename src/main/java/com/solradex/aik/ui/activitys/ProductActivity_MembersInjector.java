/*
 * Sets ProductActivity's package-visible prensenter field from a provider, once on each
 * injectMembers call.
 */
package com.solradex.aik.ui.activitys;

import com.solradex.aik.mvp.Presenter.ProductPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductActivity_MembersInjector implements MembersInjector<ProductActivity> {
    private final Provider<ProductPrensenter> prensenterProvider;

    public ProductActivity_MembersInjector(Provider<ProductPrensenter> prensenterProvider) {
        this.prensenterProvider = prensenterProvider;
    }

    public static MembersInjector<ProductActivity> create(Provider<ProductPrensenter> prensenterProvider) {
        return new ProductActivity_MembersInjector(prensenterProvider);
    }

    @Override
    public void injectMembers(ProductActivity instance) {
        // A value is fetched from the provider on every call, and the provider decides whether it
        // is a new instance.
        injectPrensenter(instance, prensenterProvider.get());
    }

    public static void injectPrensenter(ProductActivity instance, ProductPrensenter prensenter) {
        instance.prensenter = prensenter;
    }
}
