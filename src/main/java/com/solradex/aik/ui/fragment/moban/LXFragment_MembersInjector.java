/*
 * Gives LXFragment its MobanPrensenter for Dagger. injectMembers asks the provider for a value on
 * each call and hands it to the static setter, which a component can also call directly.
 */
package com.solradex.aik.ui.fragment.moban;

import com.solradex.aik.mvp.Presenter.MobanPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LXFragment_MembersInjector implements MembersInjector<LXFragment> {
  private final Provider<MobanPrensenter> prensenterProvider;

  public LXFragment_MembersInjector(Provider<MobanPrensenter> prensenterProvider) {
    this.prensenterProvider = prensenterProvider;
  }

  public static MembersInjector<LXFragment> create(
      Provider<MobanPrensenter> prensenterProvider) {
    return new LXFragment_MembersInjector(prensenterProvider);
  }

  @Override
  public void injectMembers(LXFragment instance) {
    injectPrensenter(instance, prensenterProvider.get());
  }

  /**
   * Assigns the package-private field directly, so prensenter must not become private in
   * LXFragment.
   */
  public static void injectPrensenter(LXFragment instance, MobanPrensenter prensenter) {
    instance.prensenter = prensenter;
  }
}
