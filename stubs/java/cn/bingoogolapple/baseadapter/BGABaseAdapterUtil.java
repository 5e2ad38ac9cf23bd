// Stand-in for cn.bingoogolapple:bga-baseadapter (not served here): the running Application.
package cn.bingoogolapple.baseadapter;

import android.app.Application;

public final class BGABaseAdapterUtil {

    private BGABaseAdapterUtil() {
    }

    /** The process's Application, from the framework's ActivityThread; null before it exists. */
    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no ActivityThread.currentApplication()", e);
        }
    }
}
