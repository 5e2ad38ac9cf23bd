/*
 * Sets the presenter field of a ListenWordFragment2 from a Dagger Provider. create wraps the
 * provider, and injectMembers takes one presenter per call and assigns it through
 * injectPrensenter. That method writes the package-private field directly, so it must live in the
 * fragment's package.
 */
package com.solradex.aik.ui.fragment.moban;

import com.solradex.aik.mvp.Presenter.MobanPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListenWordFragment2_MembersInjector implements MembersInjector<ListenWordFragment2> {
  private final Provider<MobanPrensenter> prensenterProvider;

  public ListenWordFragment2_MembersInjector(Provider<MobanPrensenter> prensenterProvider) {
    this.prensenterProvider = prensenterProvider;
  }

  public static MembersInjector<ListenWordFragment2> create(
      Provider<MobanPrensenter> prensenterProvider) {
    return new ListenWordFragment2_MembersInjector(prensenterProvider);
  }

  @Override
  public void injectMembers(ListenWordFragment2 instance) {
    // The provider is asked on every injection, so its scoping decides whether fragments share one
    // presenter.
    injectPrensenter(instance, prensenterProvider.get());
  }

  public static void injectPrensenter(ListenWordFragment2 instance,
      MobanPrensenter prensenter) {
    instance.prensenter = prensenter;
  }
}
