/*
 * Fills the injected presenter field of a CourseTabFragment. injectMembers takes a ClassPrensenter
 * from the provider on each call and hands it to injectPrensenter, which assigns the
 * package-private field directly, so this class has to sit in the fragment's package.
 */
package com.solradex.aik.ui.fragment;

import com.solradex.aik.mvp.Presenter.ClassPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseTabFragment_MembersInjector implements MembersInjector<CourseTabFragment> {
  private final Provider<ClassPrensenter> prensenterProvider;

  public CourseTabFragment_MembersInjector(Provider<ClassPrensenter> prensenterProvider) {
    this.prensenterProvider = prensenterProvider;
  }

  public static MembersInjector<CourseTabFragment> create(
      Provider<ClassPrensenter> prensenterProvider) {
    return new CourseTabFragment_MembersInjector(prensenterProvider);
  }

  @Override
  public void injectMembers(CourseTabFragment instance) {
    injectPrensenter(instance, prensenterProvider.get());
  }

  public static void injectPrensenter(CourseTabFragment instance, ClassPrensenter prensenter) {
    instance.prensenter = prensenter;
  }
}
