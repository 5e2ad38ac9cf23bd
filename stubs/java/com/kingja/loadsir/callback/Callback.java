// Stand-in for com.kingja.loadsir:loadsir (not served here): one state page (error, empty, loading...).
package com.kingja.loadsir.callback;

public abstract class Callback {

    /** The layout resource of this state's page. */
    protected abstract int onCreateView();
}
