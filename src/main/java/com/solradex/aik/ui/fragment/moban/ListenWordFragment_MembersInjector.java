/*
 * Dagger members injector for ListenWordFragment. injectMembers takes a MobanPrensenter from the
 * stored provider and passes it to the static injectPrensenter, which writes the package-visible
 * field directly.
 */
package com.solradex.aik.ui.fragment.moban;

import com.solradex.aik.mvp.Presenter.MobanPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns MobanPrensenter to ListenWordFragment's injected field.
 */
public final class ListenWordFragment_MembersInjector implements MembersInjector<ListenWordFragment> {
  /**
   * Queried only during injectMembers, not at construction.
   */
  private final Provider<MobanPrensenter> prensenterProvider;

  public ListenWordFragment_MembersInjector(Provider<MobanPrensenter> prensenterProvider) {
    this.prensenterProvider = prensenterProvider;
  }

  public static MembersInjector<ListenWordFragment> create(
      Provider<MobanPrensenter> prensenterProvider) {
    return new ListenWordFragment_MembersInjector(prensenterProvider);
  }

  @Override
  public void injectMembers(ListenWordFragment instance) {
    // One get() per injection; whether fragments share a presenter depends on the provider's
    // scope.
    injectPrensenter(instance, prensenterProvider.get());
  }

  public static void injectPrensenter(ListenWordFragment instance, MobanPrensenter prensenter) {
    instance.prensenter = prensenter;
  }
}
