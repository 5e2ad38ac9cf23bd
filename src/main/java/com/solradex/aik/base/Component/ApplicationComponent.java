package com.solradex.aik.base.Component;

import androidx.annotation.NonNull;

import com.solradex.aik.Application;
import com.solradex.aik.base.Module.ActivityModule;
import com.solradex.aik.base.Module.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton bindings here live as long as this component; activity subcomponents can use all of
 * them.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    @NonNull
    void inject(@NonNull Application application);

    //We need this method to enable an ActivityComponent to be built with a particular ActivityModule.
    @NonNull
    ActivityComponent plus(@NonNull ActivityModule activityModule);
}
