/*
 * Reads screen size and sp scaling from the Application context's display metrics, and checks
 * whether a package is installed.
 */
package com.solradex.aik.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.solradex.aik.Application;

public class Utils {

    /**
     * {width, height} of the screen in px.
     */
    public static int[] getScreenSize() {
        DisplayMetrics dm = Application.getContext().getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static float sp2px(float sp) {
        // Uses density times the user's font scale, so 14 sp at density 2 and font scale 1 gives
        // 28 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Application.getContext().getResources().getDisplayMetrics());
    }

    /**
     * Whether the package is installed on this device.
     */
    public static boolean checkAppInstall(Context context, String packageName) {
        try {
            // Only whether the lookup succeeds matters; NameNotFoundException means not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
