package com.solradex.aik.mvp.Model;

import com.solradex.aik.base.BaseModel;

import javax.inject.Inject;

/**
 * The splash screen makes no requests.
 */
public class Splashmodel extends BaseModel {

    @Inject
    public Splashmodel() {
    }
}
