/*
 * Puts a MobanPrensenter into MobanActivity's package-visible prensenter field, taking it from the
 * provider given at construction.
 */
package com.solradex.aik.ui.activitys;

import com.solradex.aik.mvp.Presenter.MobanPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobanActivity_MembersInjector implements MembersInjector<MobanActivity> {
    private final Provider<MobanPrensenter> prensenterProvider;

    public MobanActivity_MembersInjector(Provider<MobanPrensenter> prensenterProvider) {
        this.prensenterProvider = prensenterProvider;
    }

    public static MembersInjector<MobanActivity> create(Provider<MobanPrensenter> prensenterProvider) {
        return new MobanActivity_MembersInjector(prensenterProvider);
    }

    @Override
    public void injectMembers(MobanActivity instance) {
        // Asks the provider on each call, so whether instances are shared depends on that
        // provider.
        injectPrensenter(instance, prensenterProvider.get());
    }

    public static void injectPrensenter(MobanActivity instance, MobanPrensenter prensenter) {
        instance.prensenter = prensenter;
    }
}
