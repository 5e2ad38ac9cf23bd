/*
 * Sets the presenter field of PictureFromWordFragment from a Provider, so initView can attach it.
 * Each injectMembers call takes a fresh get() from the provider, and the static injectPrensenter
 * writes the field directly.
 */
package com.solradex.aik.ui.fragment.moban;

import com.solradex.aik.mvp.Presenter.MobanPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PictureFromWordFragment_MembersInjector implements MembersInjector<PictureFromWordFragment> {
    private final Provider<MobanPrensenter> prensenterProvider;

    public PictureFromWordFragment_MembersInjector(Provider<MobanPrensenter> prensenterProvider) {
        this.prensenterProvider = prensenterProvider;
    }

    public static MembersInjector<PictureFromWordFragment> create(Provider<MobanPrensenter> prensenterProvider) {
        return new PictureFromWordFragment_MembersInjector(prensenterProvider);
    }

    @Override
    public void injectMembers(PictureFromWordFragment instance) {
        injectPrensenter(instance, prensenterProvider.get());
    }

    /**
     * Writes the package-visible field directly, so the field must stay non-private and in this
     * package.
     */
    public static void injectPrensenter(PictureFromWordFragment instance, MobanPrensenter prensenter) {
        instance.prensenter = prensenter;
    }

}
