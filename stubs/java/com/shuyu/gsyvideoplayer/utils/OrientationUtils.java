// Stand-in for GSYVideoPlayer (not served here): screen-rotation helper of a full-screen player.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationUtils {

    /** This stand-in has no full-screen mode and listens to no sensor, so there is nothing to release. */
    public void releaseListener() {
    }
}
