/*
 * Fills the injected presenter field of a ClassFragment. injectMembers takes a ClassPrensenter
 * from the provider on each call and assigns it through injectPrensenter, which writes the
 * package-private field directly and so must live in the fragment's package.
 */
package com.solradex.aik.ui.fragment;

import com.solradex.aik.mvp.Presenter.ClassPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassFragment_MembersInjector implements MembersInjector<ClassFragment> {
  private final Provider<ClassPrensenter> prensenterProvider;

  public ClassFragment_MembersInjector(Provider<ClassPrensenter> prensenterProvider) {
    this.prensenterProvider = prensenterProvider;
  }

  public static MembersInjector<ClassFragment> create(Provider<ClassPrensenter> prensenterProvider) {
    return new ClassFragment_MembersInjector(prensenterProvider);
  }

  @Override
  public void injectMembers(ClassFragment instance) {
    injectPrensenter(instance, prensenterProvider.get());
  }

  public static void injectPrensenter(ClassFragment instance, ClassPrensenter prensenter) {
    instance.prensenter = prensenter;
  }
}
