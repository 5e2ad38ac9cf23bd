// Stand-in for GSYVideoPlayer (not served here): follows the host's lifecycle for the players.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Knows the players that have started and which one started last (the current one).
 */
public final class GSYVideoManager {

    private static final Set<GSYVideoView> players = Collections.newSetFromMap(new WeakHashMap<>());
    private static WeakReference<GSYVideoView> current = new WeakReference<>(null);

    private GSYVideoManager() {
    }

    /** Called by a player when it starts loading a video. */
    public static void setCurrent(GSYVideoView player) {
        players.add(player);
        current = new WeakReference<>(player);
    }

    /** Pauses the current player if it is playing. */
    public static void onPause() {
        GSYVideoView player = current.get();
        if (player != null && player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
            player.onVideoPause();
        }
    }

    /** Resumes the current player if it is paused. */
    public static void onResume() {
        GSYVideoView player = current.get();
        if (player != null && player.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {
            player.onVideoResume();
        }
    }

    /**
     * Releases every player whose view has left its window (its screen or fragment is gone). A
     * player still on a window, such as one the next fragment has just started, plays on.
     */
    public static void releaseAllVideos() {
        for (GSYVideoView player : new ArrayList<>(players)) {
            if (!player.isAttachedToWindow()) {
                player.release();
                players.remove(player);
            }
        }
    }

    /** There is no full-screen mode here, so back is never used to leave it. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
