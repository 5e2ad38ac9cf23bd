/*
 * Fills ClassLinkActivity's prensenter field. injectMembers takes an instance from the provider on
 * each call and hands it to injectPrensenter. injectPrensenter writes the field directly, so the
 * activity has to be in the same package.
 */
package com.solradex.aik.ui.activitys;

import com.solradex.aik.mvp.Presenter.ClassLinkPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns ClassLinkPrensenter to ClassLinkActivity's injected field.
 */
public final class ClassLinkActivity_MembersInjector implements MembersInjector<ClassLinkActivity> {
  private final Provider<ClassLinkPrensenter> prensenterProvider;

  public ClassLinkActivity_MembersInjector(Provider<ClassLinkPrensenter> prensenterProvider) {
    this.prensenterProvider = prensenterProvider;
  }

  public static MembersInjector<ClassLinkActivity> create(
      Provider<ClassLinkPrensenter> prensenterProvider) {
    return new ClassLinkActivity_MembersInjector(prensenterProvider);
  }

  @Override
  public void injectMembers(ClassLinkActivity instance) {
    // Calling this again replaces the field with whatever the provider returns at that time.
    injectPrensenter(instance, prensenterProvider.get());
  }

  public static void injectPrensenter(ClassLinkActivity instance, ClassLinkPrensenter prensenter) {
    instance.prensenter = prensenter;
  }
}
