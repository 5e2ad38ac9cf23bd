// Stand-in for GSYVideoPlayer (not served here): playback progress, reported while a video plays.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {

    /**
     * @param progress        percent played (0-100)
     * @param secProgress     percent buffered (0-100)
     * @param currentPosition position in ms
     * @param duration        length in ms
     */
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
