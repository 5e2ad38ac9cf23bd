package com.solradex.aik.base.Module;

import com.solradex.aik.Application;

/**
 * Application-level Dagger module. It binds nothing: per-screen bindings live in ActivityModule.
 */
@dagger.Module
public class ApplicationModule {
    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }
}
