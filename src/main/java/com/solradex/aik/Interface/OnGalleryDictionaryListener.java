/*
 * Single callback reporting the position of the clicked item.
 */
package com.solradex.aik.Interface;

/**
 * 画廊字典回调
 */
public interface OnGalleryDictionaryListener {
    void onItemClick(int position);
}
