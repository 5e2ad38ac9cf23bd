/*
 * Reports a pause flag, a progress value, and bytes transferred out of the total.
 */
package com.solradex.aik.Interface;

//进度条更新
public interface OnProgressListener {
    void onProgress(boolean pause, int progress, long soFarBytes, long totalBytes);
}
