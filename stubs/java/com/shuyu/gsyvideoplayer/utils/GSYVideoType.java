// Stand-in for GSYVideoPlayer (not served here): the choice of render view.
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {

    private GSYVideoType() {
    }

    /** Accepted and ignored: this stand-in always renders on a SurfaceView (type 1, the app's choice). */
    public static void setRenderType(int renderType) {
    }
}
