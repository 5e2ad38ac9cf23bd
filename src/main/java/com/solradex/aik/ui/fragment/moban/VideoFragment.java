/*
 * Plays one video, taken from the bean passed in through newInstance, with swipe gestures on the
 * player turned off, and reports back to the hosting MobanActivity when playback ends on its own.
 * initData reads the arguments, shows the integral value in tvJf and calls startVideo, which sets
 * up and starts the player and registers its callbacks. onAutoComplete then adds 100 to integral
 * and hands position and the new value to MobanActivity.changeFragment. Lifecycle events are
 * forwarded to GSYVideoManager, and the back button opens the close dialog while pausing a running
 * video, which doContinue resumes.
 */
package com.solradex.aik.ui.fragment.moban;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Transition;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.lihang.ShadowLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solradex.aik.R;
import com.solradex.aik.base.BaseMobanFragment;
import com.solradex.aik.bean.MobanListBean;
import com.solradex.aik.ui.activitys.MobanActivity;
import com.solradex.aik.utils.LogUtils;
import com.solradex.aik.widget.CustomVideoPlayer1;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VideoFragment extends BaseMobanFragment {
    Handler mHandler;
    @BindView(R.id.rl_splash)
    RelativeLayout rlSplash;
    @BindView(R.id.video_player)
    CustomVideoPlayer1 videoPlayer;
    @BindView(R.id.btn_voice)
    ImageView btnVoice;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.image5)
    ImageView image5;
    @BindView(R.id.image6)
    ImageView image6;
    @BindView(R.id.image7)
    ImageView image7;
    @BindView(R.id.image8)
    ImageView image8;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.shadow_jf)
    ShadowLayout shadowJf;
    @BindView(R.id.activity_play)
    RelativeLayout activityPlay;
    List<ImageView> mListAnimation = new ArrayList<>();
    private Boolean noPlay = true;
    private MediaPlayer mediaPlayer;

    public VideoFragment() {

    }

    private Transition transition;
    private boolean isTransition;

    /**
     * Index of this fragment, read from the arguments and passed unchanged to changeFragment.
     */
    int position;
    /**
     * Value shown in tvJf; raised by 100 each time the video completes on its own, before it is
     * sent to the activity.
     */
    private int integral;
    public static final String TRANSITION = "TRANSITION";
    public static final String IMG_TRANSITION = "IMG_TRANSITION";


    OrientationUtils orientationUtils;


    private SurfaceHolder surfaceHolder;
    private Button play, stop, pause;
    private MediaPlayer player;
    List<Float> floats = new ArrayList<>();


    /**
     * The fragment should be created this way, since initData reads all three arguments with no
     * null check and fails on a fragment built without them. position and integral are stored as
     * boxed Integers, which getInt in initData reads back.
     */
    public static Fragment newInstance(MobanListBean.DataBean dataBean, int position, int integral) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dataBean);
        bundle.putSerializable("position", position);
        bundle.putSerializable("integral", integral);
        VideoFragment videoFragment = new VideoFragment();
        videoFragment.setArguments(bundle);

        return videoFragment;
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Resume and pause act on the player that GSYVideoManager currently manages, not directly on
     * videoPlayer.
     */
    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView() {
    }


    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initData() {
        btnBack.setOnClickListener(view -> {

            // A playing video is paused behind the close dialog.
            showCloseDialog();
            if (videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
                videoPlayer.onVideoPause();
            }
        });

        // The bean is cast back from the Serializable form it was stored in by newInstance.
        Bundle bundle = getArguments();
        position = bundle.getInt("position");
        integral = bundle.getInt("integral");
        MobanListBean.DataBean data = (MobanListBean.DataBean) bundle.get("data");
        tvJf.setText("" + integral);
        // Both handlers are created here, before startVideo, because the progress listener posts
        // to mHandler1. Each binds to the looper of the thread that runs initData.
        mHandler1 = new Handler();
        mHandler = new Handler();
        // Gestures on the player are turned off in normal and full screen, and the seek bar shows
        // no drag text, so swiping cannot change position, volume or brightness.
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setIsTouchWigetFull(false);
        videoPlayer.setShowDragProgressTextOnSeekBar(false);
        startVideo(data);
    }

    /**
     * Returns true when GSYVideoManager consumed the back press by leaving full-window playback;
     * false tells the caller to handle the press itself.
     */
    public boolean onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        return false;
    }

    /**
     * Releases every video held by GSYVideoManager, not only this fragment's player.
     * orientationUtils is checked first because it may never have been created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    /**
     * videoPlayer is null once the view binding has been cleared, and the resume is skipped in
     * that case.
     */
    @Override
    protected void doContinue() {
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }

    private RxPermissions rxPermissions;
    private ExecutorService mExecutorService;
    private MediaRecorder mMediaRecorder;
    private File mRecorderFile;
    private Disposable mdDisposable;
    private long startRecorderTime;
    private long stopRecorderTime;

    /**
     * Converts a colon-separated time to seconds: one part is seconds, two are minutes:seconds,
     * and three are hours:minutes:seconds. For example "1:02:03" gives 3600 + 120 + 3 = 3723, and
     * "05:30" gives 330. Any other number of parts returns 0, and a non-numeric part throws
     * NumberFormatException.
     */
    public int formatTime(String time) {
        int sec = 0;

        String[] timeStr = time.split(":");
        int h = 0;
        int m = 0;
        int s = 0;
        if (timeStr.length == 2) {
            m = Integer.parseInt(timeStr[0]);
            s = Integer.parseInt(timeStr[1]);

        } else if (timeStr.length == 3) {
            h = Integer.parseInt(timeStr[0]);
            m = Integer.parseInt(timeStr[1]);
            s = Integer.parseInt(timeStr[2]);
        } else if (timeStr.length == 1) {
            s = Integer.parseInt(timeStr[0]);
        }
        sec += h * 3600;
        sec += m * 60;
        sec += s;
        return sec;
    }

    private Handler mHandler1;

    /**
     * The bean's video URL is used as given, and playback is started before the completion
     * callbacks below are registered.
     */
    private void startVideo(MobanListBean.DataBean dataBean) {
        String source1 = dataBean.getVideo();
        List<String> strings = new ArrayList<>();
        videoPlayer.setUp(source1, true, "");

        // onProgress fires repeatedly during playback. Each call posts a Runnable to mHandler1, so
        // anything done per tick runs on that handler's looper rather than inside the player
        // callback.
        videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            private int preSecond = 0;

            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {

                mHandler1.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
        videoPlayer.startPlayLogic();

        // Of these callbacks, only onAutoComplete and onComplete take any action.
        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {

            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            // Runs when playback reaches the end by itself. For example, integral 200 becomes 300,
            // and the activity receives position together with 300. The cast requires the host to
            // be a MobanActivity, and getActivity must not be null at that moment.
            @Override
            public void onAutoComplete(String url, Object... objects) {
                integral = integral + 100;
                ((MobanActivity) getActivity()).changeFragment(position, integral);
            }

            // Only logs; moving on to the next fragment is left to onAutoComplete.
            @Override
            public void onComplete(String url, Object... objects) {
                LogUtils.d("onComplete+8888888888888888");
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }
        });
    }


    @Override
    protected boolean setBarEnabled() {
        return true;
    }

    /**
     * The audio recording and playback hooks of BaseMobanFragment, here and below, are overridden
     * with empty bodies, so they take no action in this fragment.
     */
    @Override
    protected void initAutiSoze() {

    }

    @Override
    protected void recording(int time) {

    }

    @Override
    protected void recordFinish(String filePath) {


    }


    @Override
    protected void AudioCompletion(int i) {

    }
}
