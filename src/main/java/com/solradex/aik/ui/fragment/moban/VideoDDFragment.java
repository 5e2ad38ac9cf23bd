/*
 * Plays a lesson video that stops at set insert times so the user can record audio, then replays
 * the recording and carries on. initData reads the bean, position and integral from the arguments,
 * starts the video through startVideo and sets eight images bouncing. A progress listener pauses
 * playback at each insert second and calls the inherited startRecorder. The base class then
 * reports progress through recording and the finished file through recordFinish, which plays the
 * file back and then shows a feedback dialog before resuming. Once the video ends, control passes
 * back to MobanActivity.changeFragment with the same position and integral, and isPause, shared
 * between the back button and recordFinish, decides whether playback resumes.
 */
package com.solradex.aik.ui.fragment.moban;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Transition;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.solradex.aik.utils.dialog.VideoFeedBackDialog;
import com.solradex.aik.widget.CustomVideoPlayer1;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VideoDDFragment extends BaseMobanFragment {
    public static final String TRANSITION = "TRANSITION";
    public static final String IMG_TRANSITION = "IMG_TRANSITION";

    @BindView(R.id.video_player)
    CustomVideoPlayer1 videoPlayer;
    /**
     * Its maximum is set to 100 in initData, and recording multiplies its input by 25 to fill it.
     */
    @BindView(R.id.record_progress)
    ProgressBar record_progress;
    @BindView(R.id.btn_voice)
    ImageView btnVoice;
    OrientationUtils orientationUtils;

    private MediaRecorder mMediaRecorder;
    private Button pause;
    private MediaPlayer mediaPlayer, player;
    private Button stop;
    private long stopRecorderTime;
    private Button play;
    private SurfaceHolder surfaceHolder;
    private Boolean noPlay = true;
    private long startRecorderTime;
    private RxPermissions rxPermissions;
    Handler mHandler;
    private Transition transition;
    private Disposable mdDisposable;
    private boolean isTransition;
    /**
     * Created in initData, so it is bound to the looper of the thread that runs initData; the
     * progress listener posts its view changes through it.
     */
    private Handler mHandler1;
    /**
     * Set by the back button when the video is already paused, read and cleared when a played-back
     * recording completes.
     */
    private boolean isPause;
    /**
     * Read from the arguments under the key "posiiton" and handed on to changeFragment when the
     * video ends.
     */
    int position;
    /**
     * Shown in tvJf and handed on unchanged to changeFragment.
     */
    private int integral;

    @BindView(R.id.activity_play)
    RelativeLayout activityPlay;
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
    @BindView(R.id.btn_back)
    ImageView btnBack;
    /**
     * Holds the eight images in order; each one's index chooses its scale factor and duration in
     * doAnimation.
     */
    List<ImageView> mListAnimation = new ArrayList<>();
    @BindView(R.id.rl_splash)
    RelativeLayout rlSplash;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    /**
     * Four scale factors that doAnimation cycles through by image index modulo four.
     */
    List<Float> floats = new ArrayList<>();
    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.shadow_jf)
    ShadowLayout shadowJf;
    /**
     * Every MediaPlayer made in recordFinish is added here so onDestroyView can release it.
     */
    List<MediaPlayer> mediaPlayerList = new ArrayList<>();

    /**
     * Stores the values under "data", "posiiton" and "integral", and initData must read them back
     * with exactly these spellings. The ints are boxed into the bundle, and getInt still returns
     * them.
     */
    public static Fragment newInstance(MobanListBean.DataBean dataBean, int position, int integral) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dataBean);
        bundle.putSerializable("posiiton", position);
        bundle.putSerializable("integral", integral);
        VideoDDFragment fragment = new VideoDDFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void doContinue() {
        // The player field is null until views are bound, so the call is skipped then; only a
        // paused video is resumed.
        if (videoPlayer == null) return;
        if (videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE)
            videoPlayer.onVideoResume();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_spdd;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initAutiSoze() {
    }

    @Override
    protected boolean setBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
    }

    /**
     * Needs arguments set by newInstance, because getArguments would otherwise return null. The
     * handlers and animation lists are filled before startVideo, since the progress listener posts
     * to mHandler1.
     */
    @Override
    protected void initData() {
        record_progress.setMax(100);
        // Shows the close dialog and pauses a playing video. When the video is already paused,
        // which is also the state while a recording is taken, it sets isPause so the next playback
        // completion hides the voice panel without showing the feedback dialog or resuming.
        btnBack.setOnClickListener(v -> {
            showCloseDialog();
            if (videoPlayer == null) return;
            int currentState = videoPlayer.getCurrentState();
            if (currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                videoPlayer.onVideoPause();
            } else if (currentState == GSYVideoView.CURRENT_STATE_PAUSE) {
                isPause = true;
            }
        });
        Bundle bundle = getArguments();
        position = bundle.getInt("posiiton");
        integral = bundle.getInt("integral");
        tvJf.setText(integral + "");
        MobanListBean.DataBean bean = (MobanListBean.DataBean) bundle.get("data");
        mHandler1 = new Handler();
        mHandler = new Handler();
        mListAnimation.add(image1);
        mListAnimation.add(image2);
        mListAnimation.add(image3);
        mListAnimation.add(image4);
        mListAnimation.add(image5);
        mListAnimation.add(image6);
        mListAnimation.add(image7);
        mListAnimation.add(image8);
        // With four values and eight images, images 1 and 5 share 1.6, images 2 and 6 share 1.3,
        // and so on.
        floats.add(1.6f);
        floats.add(1.3f);
        floats.add(1.5f);
        floats.add(1.7f);

        // Turns off touch gestures on the player in both normal and full-screen modes, so the user
        // cannot seek past the insert points.
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setIsTouchWigetFull(false);
        videoPlayer.setShowDragProgressTextOnSeekBar(false);
        startVideo(bean);
        for (int i = 0; i < mListAnimation.size(); i++) {
            doAnimation(mListAnimation.get(i), i);
        }
    }

    /**
     * Scales only vertically, from 1 to the chosen factor, around the view's centre, with a
     * duration of (index mod 4 + 1) × 200 ms. Index 5, for example, gives 5 % 4 = 1, so it scales
     * to 1.3 over 400 ms, while index 3 scales to 1.7 over 800 ms. REVERSE mode with a huge repeat
     * count makes the image pulse up and down.
     */
    private void doAnimation(ImageView imageView, int position) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1, 1, floats.get(position % floats.size()), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration((position % floats.size() + 1) * 200);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setRepeatCount(99999999);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        imageView.startAnimation(scaleAnimation);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the fragment's lifecycle to the shared GSY video manager so the video pauses
        // and resumes with the screen.
        GSYVideoManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Returns true only when the player was in a full-screen window and has left it, so the caller
     * knows whether the back press was used.
     */
    public boolean onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video held by the shared manager, then the orientation listener if one
        // was set.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onDestroyView() {
        // Releases each playback player before the view goes; null entries are skipped.
        for (int i = 0; i < mediaPlayerList.size(); i++) {
            if (mediaPlayerList.get(i) != null) {
                mediaPlayerList.get(i).release();
            }
        }
        super.onDestroyView();
    }

    /**
     * Turns each insert time string into whole seconds with formatTime; for example "0:05" becomes
     * 5.
     */
    private void startVideo(MobanListBean.DataBean bean) {
        String video = bean.getVideo();
        List<Integer> mList = new ArrayList<>();
        for (int i = 0; i < bean.getInserts().size(); i++) {
            mList.add(formatTime(bean.getInserts().get(i).getTime()));
        }
        videoPlayer.setUp(video, true, "");
        // Pause the video at each insert second and start recording, once per second reached
        videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            private int preSecond = 0;

            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // currentPosition is in milliseconds, so 5000 to 5999 ms all map to second 5.
                int second = currentPosition / 1000;
                if (mList.contains(second)) {
                    // preSecond is updated on every callback, so the pause fires on the first
                    // callback inside an insert second and not on later callbacks within that same
                    // second. Because preSecond starts at 0, an insert at second 0 does not fire
                    // on the first callback.
                    if (preSecond != second) {
                        mHandler1.post(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on mHandler1's thread: pauses the video, clears its
                                // controls, starts recording and shows the progress bar and voice
                                // panel.
                                videoPlayer.onVideoPause();
                                videoPlayer.changeUiToPlayingClear();
                                startRecorder();
                                record_progress.setVisibility(View.VISIBLE);
                                rlVoice.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
                preSecond = second;

                mHandler1.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
        LogUtils.d("dddddddssss" + videoPlayer.getDuration());
        videoPlayer.startPlayLogic();
        // Of these callbacks only onAutoComplete acts; the rest are empty or only log.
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

            // The host activity must be a MobanActivity for this cast to succeed; it receives the
            // position and integral that this fragment was created with.
            @Override
            public void onAutoComplete(String url, Object... objects) {
                LogUtils.d("onAutoComplete+8888888888888888");

                ((MobanActivity) getActivity()).changeFragment(position, integral);
            }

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


    /**
     * Called with the path of a finished recording. It restores the player controls, hides the
     * progress bar, then prepares the file synchronously and plays it. If setDataSource or prepare
     * throws, the stack trace is printed, the video stays paused and the voice panel stays
     * visible.
     */
    @Override
    protected void recordFinish(String url) {
        videoPlayer.changeUiToPlayingShow();
        record_progress.setVisibility(View.INVISIBLE);
        // This local shadows the field of the same name; each recording gets its own player, kept
        // in the list for release.
        MediaPlayer player = new MediaPlayer();
        mediaPlayerList.add(player);
        try {
            player.setDataSource(url);
            player.prepare();
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtils.d("sssssssssssssssssssssd");
                    // isPause is set by the back button while the video is paused. In that case
                    // only the voice panel hides and the video stays paused, and isPause is reset
                    // for the next insert.
                    if (isPause) {
                        rlVoice.setVisibility(View.INVISIBLE);
                        isPause = false;
                    } else {
                        MobanActivity activity = (MobanActivity) getActivity();
                        // Without the back-button flag, a feedback dialog is shown centred with no
                        // blur, and the video only resumes once its gif has finished.
                        VideoFeedBackDialog videoFeedBackDialog = new VideoFeedBackDialog(getActivity());
                        videoFeedBackDialog.setBlurBackgroundEnable(false);
                        videoFeedBackDialog.setPopupGravity(Gravity.CENTER);
                        videoFeedBackDialog.showPopupWindow();
                        videoFeedBackDialog.setGifCompleteListener(new VideoFeedBackDialog.gifCompletetListener() {
                            @Override
                            public void gifPlayComplete() {
                                videoFeedBackDialog.dismiss();
                                videoPlayer.onVideoResume(false);
                                rlVoice.setVisibility(View.INVISIBLE);
                                // Cleared here as well so the next insert starts with the default
                                // path.
                                isPause = false;
                            }
                        });
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void AudioCompletion(int position) {

    }

    @Override
    protected void recording(int pro) {
        // With the progress bar's maximum of 100, a value of 2 gives 50 and 4 fills the bar.
        record_progress.setProgress(pro * 25);

    }

    /**
     * Splits on colons and reads one, two or three fields as s, m:s or h:m:s. For example "1:05"
     * gives 65 and "01:02:03" gives 3723. Any other field count returns 0, and a field that is not
     * a number throws NumberFormatException.
     */
    public int formatTime(String time) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        String[] split = time.split(":");
        if (split.length == 2) {
            minute = Integer.parseInt(split[0]);
            second = Integer.parseInt(split[1]);
        } else if (split.length == 3) {
            hour = Integer.parseInt(split[0]);
            minute = Integer.parseInt(split[1]);
            second = Integer.parseInt(split[2]);
        } else if (split.length == 1) {
            second = Integer.parseInt(split[0]);
        }

        return hour * 3600 + minute * 60 + second;
    }

}
