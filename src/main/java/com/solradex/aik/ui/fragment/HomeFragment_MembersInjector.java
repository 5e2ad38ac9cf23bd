/*
 * Fills the injected presenter field of a HomeFragment. injectMembers takes a HomePrensenter from
 * the provider on each call and assigns it through injectPrensenter, which writes the
 * package-private field directly and so needs to be in the fragment's package.
 */
package com.solradex.aik.ui.fragment;

import com.solradex.aik.mvp.Presenter.HomePrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePrensenter> prensenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePrensenter> prensenterProvider) {
    this.prensenterProvider = prensenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePrensenter> prensenterProvider) {
    return new HomeFragment_MembersInjector(prensenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectPrensenter(instance, prensenterProvider.get());
  }

  public static void injectPrensenter(HomeFragment instance, HomePrensenter prensenter) {
    instance.prensenter = prensenter;
  }
}
