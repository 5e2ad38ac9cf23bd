/*
 * LoadSir callback whose state view is inflated from layout_error.
 */
package com.solradex.aik.callback;

import com.kingja.loadsir.callback.Callback;
import com.solradex.aik.R;

public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
