/*
 * Dagger members injector for WordGDFragment2: injectMembers takes a value from the Provider and
 * assigns it straight to the fragment's package-private prensenter field.
 */
package com.solradex.aik.ui.fragment.moban;

import com.solradex.aik.mvp.Presenter.MobanPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordGDFragment2_MembersInjector implements MembersInjector<WordGDFragment2> {
  private final Provider<MobanPrensenter> prensenterProvider;

  public WordGDFragment2_MembersInjector(Provider<MobanPrensenter> prensenterProvider) {
    this.prensenterProvider = prensenterProvider;
  }

  public static MembersInjector<WordGDFragment2> create(
      Provider<MobanPrensenter> prensenterProvider) {
    return new WordGDFragment2_MembersInjector(prensenterProvider);
  }

  @Override
  public void injectMembers(WordGDFragment2 instance) {
    // Reads the provider on each call, so the scoping of the binding decides whether instances are
    // shared.
    injectPrensenter(instance, prensenterProvider.get());
  }

  public static void injectPrensenter(WordGDFragment2 instance, MobanPrensenter prensenter) {
    instance.prensenter = prensenter;
  }
}
