/*
 * Dagger members injector for WordGDFragment. injectMembers asks the stored provider for a
 * MobanPrensenter and passes it to the static injectPrensenter, which assigns the package-visible
 * field directly.
 */
package com.solradex.aik.ui.fragment.moban;

import com.solradex.aik.mvp.Presenter.MobanPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns MobanPrensenter to WordGDFragment's injected field.
 */
public final class WordGDFragment_MembersInjector implements MembersInjector<WordGDFragment> {
  /**
   * Queried only when injectMembers runs, not at construction.
   */
  private final Provider<MobanPrensenter> prensenterProvider;

  public WordGDFragment_MembersInjector(Provider<MobanPrensenter> prensenterProvider) {
    this.prensenterProvider = prensenterProvider;
  }

  public static MembersInjector<WordGDFragment> create(
      Provider<MobanPrensenter> prensenterProvider) {
    return new WordGDFragment_MembersInjector(prensenterProvider);
  }

  @Override
  public void injectMembers(WordGDFragment instance) {
    // One get() per injection; the provider's scope decides whether instances are shared.
    injectPrensenter(instance, prensenterProvider.get());
  }

  public static void injectPrensenter(WordGDFragment instance, MobanPrensenter prensenter) {
    instance.prensenter = prensenter;
  }
}
