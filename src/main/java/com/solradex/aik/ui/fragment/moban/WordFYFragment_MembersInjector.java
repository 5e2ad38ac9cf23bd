/*
 * Sets the fragment's presenter from a Dagger Provider. injectMembers calls get once per injection
 * and writes the result straight into the prensenter field, which is reachable because that field
 * is package-private and both classes share a package.
 */
package com.solradex.aik.ui.fragment.moban;

import com.solradex.aik.mvp.Presenter.MobanPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordFYFragment_MembersInjector implements MembersInjector<WordFYFragment> {
  private final Provider<MobanPrensenter> prensenterProvider;

  public WordFYFragment_MembersInjector(Provider<MobanPrensenter> prensenterProvider) {
    this.prensenterProvider = prensenterProvider;
  }

  public static MembersInjector<WordFYFragment> create(
      Provider<MobanPrensenter> prensenterProvider) {
    return new WordFYFragment_MembersInjector(prensenterProvider);
  }

  @Override
  public void injectMembers(WordFYFragment instance) {
    injectPrensenter(instance, prensenterProvider.get());
  }

  public static void injectPrensenter(WordFYFragment instance, MobanPrensenter prensenter) {
    instance.prensenter = prensenter;
  }
}
