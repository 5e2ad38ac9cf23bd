/*
 * Fills CounselingCourseActivity's prensenter field, which the activity's initView needs before it
 * calls attachView. injectMembers asks the provider for an instance each time and passes it to the
 * static injectPrensenter. injectPrensenter assigns the package-visible field directly.
 */
package com.solradex.aik.ui.activitys;

import com.solradex.aik.mvp.Presenter.ConsultantPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns ConsultantPrensenter to CounselingCourseActivity's injected field.
 */
public final class CounselingCourseActivity_MembersInjector implements MembersInjector<CounselingCourseActivity> {
  private final Provider<ConsultantPrensenter> prensenterProvider;

  public CounselingCourseActivity_MembersInjector(Provider<ConsultantPrensenter> prensenterProvider) {
    this.prensenterProvider = prensenterProvider;
  }

  public static MembersInjector<CounselingCourseActivity> create(
      Provider<ConsultantPrensenter> prensenterProvider) {
    return new CounselingCourseActivity_MembersInjector(prensenterProvider);
  }

  @Override
  public void injectMembers(CounselingCourseActivity instance) {
    // Whether this is a fresh presenter or a shared one depends on the provider.
    injectPrensenter(instance, prensenterProvider.get());
  }

  public static void injectPrensenter(CounselingCourseActivity instance, ConsultantPrensenter prensenter) {
    instance.prensenter = prensenter;
  }
}
