/*
 * Shared string keys naming click events for four tabs, for use wherever an event name is
 * expected.
 */
package com.solradex.aik.Interface;

public interface MobEvent {
    //首页点击数
    String TAB_HOME_CILCK = "tab_home_click";
    //画廊点击数
    String TAB_GALLERY_CILCK = "tab_gallery_click";
    //动态点击数
    String TAB_DYNAMIC_CILCK = "tab_dynamic_click";
    //我点击数
    String TAB_ME_CILCK = "tab_me_click";
}
