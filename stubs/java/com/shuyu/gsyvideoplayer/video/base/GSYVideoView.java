// Stand-in for GSYVideoPlayer (not served here): a video view playing through android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.IOException;

/**
 * Plays one url on a SurfaceView filling the view. startPlayLogic() prepares asynchronously and
 * starts when prepared; while playing, the progress listener hears every 300 ms on the main
 * thread; the natural end is reported as onAutoComplete. Callbacks get (title, this) as objects.
 */
public abstract class GSYVideoView extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    /**
     * The library has a buffering state between these, CURRENT_STATE_PLAYING_BUFFERING_START (3).
     * This stub never enters it, so a stalled stream still reads as playing.
     */
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final int PROGRESS_INTERVAL_MS = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = this::reportProgress;
    /**
     * Each view owns a MediaPlayer here, so two views can play at once. The library instead plays
     * through the one player that GSYVideoManager holds.
     */
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private String url;
    private String title;
    private int currentState = CURRENT_STATE_NORMAL;
    private boolean pauseBeforePrepared;
    private int bufferedPercent;
    private GSYVideoProgressListener progressListener;
    private VideoAllCallBack videoAllCallBack;

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceHolder = holder;
                if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceHolder = null;
                if (mediaPlayer != null) mediaPlayer.setDisplay(null);
            }
        });
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets the video; caching is not offered, the url is always streamed. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        return true;
    }

    public void startPlayLogic() {
        release();
        GSYVideoManager.setCurrent(this);
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(this::onPrepared);
        player.setOnCompletionListener(this::onCompletion);
        player.setOnErrorListener(this::onError);
        player.setOnBufferingUpdateListener((mp, percent) -> bufferedPercent = percent);
        currentState = CURRENT_STATE_PREPAREING;
        if (videoAllCallBack != null) videoAllCallBack.onStartPrepared(url, title, this);
        try {
            player.setDataSource(url);
            if (surfaceHolder != null) player.setDisplay(surfaceHolder);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // Reported later, as an asynchronous prepare would, so a callback set next still hears it.
            handler.post(() -> onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
        }
    }

    public void onVideoPause() {
        if (currentState == CURRENT_STATE_PLAYING) {
            mediaPlayer.pause();
            handler.removeCallbacks(progressTask);
            currentState = CURRENT_STATE_PAUSE;
        } else if (currentState == CURRENT_STATE_PREPAREING) {
            pauseBeforePrepared = true;
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /** The MediaPlayer keeps its position while paused, so there is never a position to seek back to. */
    public void onVideoResume(boolean seek) {
        if (currentState == CURRENT_STATE_PAUSE) {
            mediaPlayer.start();
            currentState = CURRENT_STATE_PLAYING;
            handler.postDelayed(progressTask, PROGRESS_INTERVAL_MS);
        } else if (currentState == CURRENT_STATE_PREPAREING) {
            pauseBeforePrepared = false;
        }
    }

    public int getCurrentState() {
        return currentState;
    }

    /** Length in ms once prepared, else 0. */
    public int getDuration() {
        boolean prepared = currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE
                || currentState == CURRENT_STATE_AUTO_COMPLETE;
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        this.progressListener = listener;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    /** Stops and frees the MediaPlayer; the view is back to its normal state. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        pauseBeforePrepared = false;
        bufferedPercent = 0;
        currentState = CURRENT_STATE_NORMAL;
    }

    /** Called with each progress report (percent played, percent buffered). */
    protected void onProgressUpdate(int progress, int secProgress) {
    }

    private void onPrepared(MediaPlayer mp) {
        if (mp != mediaPlayer) return;
        if (videoAllCallBack != null) videoAllCallBack.onPrepared(url, title, this);
        if (pauseBeforePrepared) {
            currentState = CURRENT_STATE_PAUSE;
        } else {
            mp.start();
            currentState = CURRENT_STATE_PLAYING;
            handler.postDelayed(progressTask, PROGRESS_INTERVAL_MS);
        }
    }

    private void onCompletion(MediaPlayer mp) {
        if (mp != mediaPlayer) return;
        handler.removeCallbacks(progressTask);
        currentState = CURRENT_STATE_AUTO_COMPLETE;
        if (videoAllCallBack != null) videoAllCallBack.onAutoComplete(url, title, this);
    }

    private boolean onError(MediaPlayer mp, int what, int extra) {
        if (mp != mediaPlayer) return true;
        handler.removeCallbacks(progressTask);
        currentState = CURRENT_STATE_ERROR;
        if (videoAllCallBack != null) videoAllCallBack.onPlayError(url, title, this);
        return true;
    }

    private void reportProgress() {
        if (currentState != CURRENT_STATE_PLAYING) return;
        int position = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
        onProgressUpdate(progress, bufferedPercent);
        if (progressListener != null) progressListener.onProgress(progress, bufferedPercent, position, duration);
        if (currentState == CURRENT_STATE_PLAYING) handler.postDelayed(progressTask, PROGRESS_INTERVAL_MS);
    }
}
