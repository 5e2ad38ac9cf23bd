/*
 * Key-press hook that a host forwards to a fragment with the key code and event.
 */
package com.solradex.aik.Interface;

import android.view.KeyEvent;

public interface FragmentKeyDown {
        // true:Fragment消费了back事件 中断事件
        boolean onFragmentKeyDown(int keyCode, KeyEvent event);
    }
