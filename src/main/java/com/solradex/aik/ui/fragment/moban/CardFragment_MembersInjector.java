/*
 * Supplies CardFragment with its MobanPrensenter for Dagger. injectMembers asks the provider for a
 * value on each call and passes it to the static setter, which a component can also call directly.
 */
package com.solradex.aik.ui.fragment.moban;

import com.solradex.aik.mvp.Presenter.MobanPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardFragment_MembersInjector implements MembersInjector<CardFragment> {
  private final Provider<MobanPrensenter> prensenterProvider;

  public CardFragment_MembersInjector(Provider<MobanPrensenter> prensenterProvider) {
    this.prensenterProvider = prensenterProvider;
  }

  public static MembersInjector<CardFragment> create(
      Provider<MobanPrensenter> prensenterProvider) {
    return new CardFragment_MembersInjector(prensenterProvider);
  }

  @Override
  public void injectMembers(CardFragment instance) {
    injectPrensenter(instance, prensenterProvider.get());
  }

  /**
   * Writes the package-private field directly, so prensenter must not become private in
   * CardFragment.
   */
  public static void injectPrensenter(CardFragment instance, MobanPrensenter prensenter) {
    instance.prensenter = prensenter;
  }
}
