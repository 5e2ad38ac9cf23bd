/*
 * Dagger members injector that fills the fragment's presenter field. injectMembers asks the
 * provider for one presenter on each call and hands it to injectPrensenter, which assigns it
 * straight to the field.
 */
package com.solradex.aik.ui.fragment.moban;

import com.solradex.aik.mvp.Presenter.MobanPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordFromPictureFragment_MembersInjector implements MembersInjector<WordFromPictureFragment> {
  private final Provider<MobanPrensenter> prensenterProvider;

  public WordFromPictureFragment_MembersInjector(Provider<MobanPrensenter> prensenterProvider) {
    this.prensenterProvider = prensenterProvider;
  }

  public static MembersInjector<WordFromPictureFragment> create(
      Provider<MobanPrensenter> prensenterProvider) {
    return new WordFromPictureFragment_MembersInjector(prensenterProvider);
  }

  @Override
  public void injectMembers(WordFromPictureFragment instance) {
    injectPrensenter(instance, prensenterProvider.get());
  }

  public static void injectPrensenter(
      WordFromPictureFragment instance, MobanPrensenter prensenter) {
    // Direct field assignment, which works because prensenter is package-visible and this class is
    // in the same package.
    instance.prensenter = prensenter;
  }
}
