/*
 * Holds an injected Splashmodel for a SplashView presenter and defines no requests of its own.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.base.BasePrensenter;
import com.solradex.aik.mvp.Model.Splashmodel;
import com.solradex.aik.mvp.View.SplashView;

import javax.inject.Inject;

public class SplashPrensenter extends BasePrensenter<SplashView> {
    @Inject
    Splashmodel model;

    @Inject
    SplashPrensenter(){

    }
}
