package com.solradex.aik.base.Module;

import com.solradex.aik.Application;

/**
 * Application-level Dagger module. It binds nothing and keeps no reference to the application it is
 * given: per-screen bindings live in ActivityModule.
 */
@dagger.Module
public class ApplicationModule {

    public ApplicationModule(Application application) {
    }
}
