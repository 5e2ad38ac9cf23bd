// Stand-in for GSYVideoPlayer (not served here): the standard player, a video with a progress bar.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * The video with a thin played/buffered bar along its bottom. It has no touch gestures, seek bar
 * or full-screen mode, so the settings for those are accepted and ignored.
 */
public class StandardGSYVideoPlayer extends GSYVideoView {

    private final ProgressBar bottomProgressBar;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        bottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bottomProgressBar.setMax(100);
        int height = (int) (4 * getResources().getDisplayMetrics().density);
        addView(bottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
    }

    public void setShowDragProgressTextOnSeekBar(boolean showDragProgressTextOnSeekBar) {
    }

    /** Hides the controls (the progress bar) while the video plays. */
    protected void changeUiToPlayingClear() {
        bottomProgressBar.setVisibility(View.INVISIBLE);
    }

    /** Shows the controls again. */
    protected void changeUiToPlayingShow() {
        bottomProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(int progress, int secProgress) {
        bottomProgressBar.setProgress(progress);
        bottomProgressBar.setSecondaryProgress(secProgress);
    }
}
