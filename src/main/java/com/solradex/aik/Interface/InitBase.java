/*
 * Setup contract supplying a layout id plus hooks for data, components and listeners.
 */
package com.solradex.aik.Interface;

public interface InitBase {
    int getLayoutId();

    Object initData();

    void initComp();

    void initListener();

}
