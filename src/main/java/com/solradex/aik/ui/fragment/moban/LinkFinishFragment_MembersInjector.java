/*
 * Supplies LinkFinishFragment with its MobanPrensenter for Dagger. injectMembers asks the provider
 * for a value on each call and passes it to the static setter.
 */
package com.solradex.aik.ui.fragment.moban;

import com.solradex.aik.mvp.Presenter.MobanPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkFinishFragment_MembersInjector
    implements MembersInjector<LinkFinishFragment> {
  private final Provider<MobanPrensenter> prensenterProvider;

  public LinkFinishFragment_MembersInjector(Provider<MobanPrensenter> prensenterProvider) {
    this.prensenterProvider = prensenterProvider;
  }

  public static MembersInjector<LinkFinishFragment> create(
      Provider<MobanPrensenter> prensenterProvider) {
    return new LinkFinishFragment_MembersInjector(prensenterProvider);
  }

  @Override
  public void injectMembers(LinkFinishFragment instance) {
    injectPrensenter(instance, prensenterProvider.get());
  }

  /**
   * Sets the package-private field directly. LinkFinishFragment uses it in initView right after
   * injection, so the field must stay non-private.
   */
  public static void injectPrensenter(LinkFinishFragment instance, MobanPrensenter prensenter) {
    instance.prensenter = prensenter;
  }
}
