package com.solradex.aik.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * 缓存目录: the external cache dir, or the internal one when there is no external storage.
     */
    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
