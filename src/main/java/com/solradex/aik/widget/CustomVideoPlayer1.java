package com.solradex.aik.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Video player whose control-visibility switches are public, so a fragment can hide or show the
 * controls itself.
 */
public class CustomVideoPlayer1 extends StandardGSYVideoPlayer {

    public CustomVideoPlayer1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }
}
