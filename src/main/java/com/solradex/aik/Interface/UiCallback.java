/*
 * Contract supplying a layout id and a data setup hook that receives saved state.
 */
package com.solradex.aik.Interface;

import android.os.Bundle;

public interface UiCallback {

    int getLayoutId();

    void initData(Bundle savedInstanceState);
}
