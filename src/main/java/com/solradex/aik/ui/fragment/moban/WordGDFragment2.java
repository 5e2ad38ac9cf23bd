/*
 * Runs a word-practice screen that steps through the words in the passed list one at a time. For
 * each word it shows the word's image and text, asks the presenter for its pronunciation, and
 * plays that audio. After the audio ends, the user can make one recording, which is then played
 * back. After a delay, the screen either awards points and moves to the next word, or, on the last
 * word, plays closing sounds and asks MobanActivity to change fragment. The current index
 * tempPosition, the mHandler delays and the mediaPlayerList of players all tie these steps
 * together, and they are cleared in onDestroyView.
 */
package com.solradex.aik.ui.fragment.moban;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.lihang.ShadowLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.solradex.aik.R;
import com.solradex.aik.base.BaseMobanFragment;
import com.solradex.aik.bean.MobanListBean;
import com.solradex.aik.bean.ReportBean;
import com.solradex.aik.bean.WordVoiceBean;
import com.solradex.aik.mvp.Presenter.MobanPrensenter;
import com.solradex.aik.mvp.View.MoBanContract;
import com.solradex.aik.ui.activitys.MobanActivity;
import com.solradex.aik.utils.GlideUtils;
import com.solradex.aik.utils.LogUtils;
import com.solradex.aik.utils.ToastUtils;
import com.solradex.aik.utils.rx.Rx2Timer;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class WordGDFragment2 extends BaseMobanFragment implements MoBanContract.View {
    @Inject
    MobanPrensenter prensenter;
    @BindView(R.id.btn_play)
    ShadowLayout btnPlay;
    @BindView(R.id.btn_play_record)
    ShadowLayout btnPlayRecord;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv)
    TextView tv;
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

    @BindView(R.id.btn_voice)
    LinearLayout btnVoice;


    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.btn_record)
    RelativeLayout btnRecord;

    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.ll_anima)
    LinearLayout llAnima;
    @BindView(R.id.ll_anima1)
    LinearLayout llAnima1;
    @BindView(R.id.record_progress)
    ProgressBar record_progress;
    @BindView(R.id.iv_play_record)
    ImageView ivPlayRecord;
    @BindView(R.id.iv_play_record_anim)
    ImageView ivPlayRecordAnim;

    /**
     * Slot index from the arguments, passed back to MobanActivity.changeFragment at the end; it is
     * not the word index, which is tempPosition.
     */
    private int position;
    private MobanListBean.DataBean.listBean listBean;
    private MobanListBean.DataBean data;
    /**
     * Filled by getWordVoice; until the first response arrives it is empty, so btnPlay does
     * nothing.
     */
    private String audioUrl;
    private Disposable mdDisposable;
    /**
     * Every player this fragment creates is added here so onDestroyView can release it; entries
     * are never removed, so the list grows with each word and each replay.
     */
    List<MediaPlayer> mediaPlayerList = new ArrayList<>();
    /**
     * The eight bars animated while recording; a bar's index in this list picks its pattern in
     * doAnimation.
     */
    List<ImageView> mListAnimation = new ArrayList<>();
    @BindView(R.id.shadow_jf)
    ShadowLayout shadowJf;
    @BindView(R.id.iv_voice)
    ImageView voice;
    /**
     * Four peak heights that doAnimation cycles through by bar index.
     */
    List<Float> floats = new ArrayList<>();
    private ExecutorService mExecutorService;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.image_anim)
    ImageView imageAnim;
    @BindView(R.id.ll_anim)
    LinearLayout llAnim;
    @BindView(R.id.rl_record)
    RelativeLayout rlRecord;
    private Disposable disposable;
    private MediaRecorder mMediaRecorder;


    @BindView(R.id.image)
    ImageView image;

    private long startRecorderTime;

    private boolean isFirst;
    private Rx2Timer rx2Timer;
    /**
     * Points shown in tvJf: it starts from the argument, grows by 100 for each finished flying
     * icon, and is handed to changeFragment.
     */
    private int integral;
    private boolean isFinish = false;


    /**
     * The keys written here must match the ones initData reads back; the ints are boxed as
     * Serializable, and Bundle.getInt still reads them.
     */
    public static Fragment newInstance(MobanListBean.DataBean dataBean, int position, int integral) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dataBean);
        bundle.putSerializable("posiiton", position);
        bundle.putSerializable("integral", integral);
        WordGDFragment2 fragment = new WordGDFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_word_gd2;
    }

    @Override
    protected void initView() {
        // Injection must come first because prensenter is null until the injector assigns it.
        getActivityComponent().inject(this);
        prensenter.attachView(this);
        // Matches recording(), which sets recordTime * 25, so four ticks fill the bar.
        record_progress.setMax(100);
        btnBack.setOnClickListener(v -> showCloseDialog());
        Bundle arguments = getArguments();

        mHandler = new Handler();

        mListAnimation.add(image1);
        mListAnimation.add(image2);
        mListAnimation.add(image3);
        mListAnimation.add(image4);
        mListAnimation.add(image5);
        mListAnimation.add(image6);
        mListAnimation.add(image7);
        mListAnimation.add(image8);


        floats.add(1.6f);
        floats.add(1.3f);
        floats.add(1.5f);
        floats.add(1.7f);

        // This replaces the listener set earlier in this method, so the back button finishes the
        // activity directly.
        btnBack.setOnClickListener(v -> getActivity().finish());
        // Each tap on replay builds a new player and blinks the voice icon until playback
        // completes; it does not re-arm the record button.
        btnPlay.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(audioUrl)) {
                voiceAnimotion();
                MediaPlayer mediaPlayer = new MediaPlayer();
                mediaPlayerList.add(mediaPlayer);
                try {
                    mediaPlayer.setDataSource(audioUrl);
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            mediaPlayer.start();
                        }
                    });

                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            voice.clearAnimation();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Fades the voice icon from 1 to 0.1 every 500 ms for up to 301 runs (about 150 s); completion
     * listeners stop it earlier with clearAnimation.
     */
    public void voiceAnimotion() {

        AlphaAnimation animation = new AlphaAnimation(1f, 0.1f);
        animation.setDuration(500);
        animation.setFillBefore(true);
        animation.setRepeatCount(300);
        voice.startAnimation(animation);

    }

    /**
     * Same blink as voiceAnimotion, applied to the playback icon while the user's recording plays.
     */
    public void playRecordAnimotion() {

        AlphaAnimation animation = new AlphaAnimation(1f, 0.1f);
        animation.setDuration(500);
        animation.setFillBefore(true);
        animation.setRepeatCount(300);
        ivPlayRecordAnim.startAnimation(animation);

    }


    /**
     * Stretches only the height, about the centre: bar i peaks at floats[i % 4] with a duration of
     * (i % 4 + 1) * 200 ms, so i = 5 gives 1.3 over 400 ms. REVERSE mode makes each bar grow and
     * shrink back.
     */
    private void doAnimation(ImageView imageView, int i) {
        ScaleAnimation show = new ScaleAnimation(1.0f, 1.0f, 1.0f, floats.get(i % floats.size()).floatValue(),
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        show.setDuration((i % floats.size() + 1) * 200);
        show.setFillBefore(false);
        show.setRepeatCount(99999999); // 重复次数
        show.setRepeatMode(Animation.REVERSE);

        imageView.startAnimation(show);
    }


    private MediaPlayer mediaPlayer;

    /**
     * Shows the word text and loads its image center-cropped through Glide.
     */
    public void setView(String url, String text) {
        tv.setText(text);
        RequestOptions options = new RequestOptions().centerCrop();
        GlideUtils.loadImageViewOptions(getActivity(), options, url, image);
    }

    @Override
    protected void initAutiSoze() {

    }

    @Override
    protected void initData() {
        // Created here and shut down in onDestroy.
        mExecutorService = Executors.newSingleThreadExecutor();
        Bundle bundle = getArguments();
        position = bundle.getInt("posiiton");
        integral = bundle.getInt("integral");
        data = (MobanListBean.DataBean) bundle.get("data");
        tvJf.setText(integral + "");

        if (data != null) {
            if (data.getList() != null && data.getList().size() > 0) {
                // Starts at tempPosition, which is 0 on a new fragment; if the list is null or
                // empty, nothing is requested or shown.
                listBean = data.getList().get(tempPosition);
                isFirst = true;
                prensenter.getWordVoice(listBean.getWord());
                setView(listBean.getImage(), listBean.getWord());
            }
        }
    }

    /**
     * Pulses the record area from 1.0 to 1.2 scale every 600 ms as a cue to tap; the record click
     * and recordFinish clear it.
     */
    public void animotion() {
        ScaleAnimation show = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        show.setDuration(600);
        show.setRepeatCount(2000); // 重复次数
        rlRecord.startAnimation(show);
    }

    @Override
    protected void recording(int recordTime) {
        // For example, recordTime 2 gives 50 of 100; values above 4 are clamped to the maximum by
        // ProgressBar.
        record_progress.setProgress(recordTime * 25);
    }

    @Override
    protected void recordFinish(String filePath) {
        record_progress.setVisibility(View.INVISIBLE);
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayerList.add(mediaPlayer);

        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer.start();
            // Swaps the static playback icon for the blinking one until the recording finishes
            // playing.
            ivPlayRecord.setVisibility(View.INVISIBLE);
            ivPlayRecordAnim.setVisibility(View.VISIBLE);
            playRecordAnimotion();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    ivPlayRecord.setVisibility(View.VISIBLE);
                    ivPlayRecordAnim.setVisibility(View.INVISIBLE);
                    ivPlayRecordAnim.clearAnimation();

                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The last word is reached when tempPosition equals size - 1; for
                            // example, with 5 words that is tempPosition 4.
                            if (tempPosition == data.getList().size() - 1) {
                                // MediaPlayer.create returns an already prepared player, so start
                                // can follow at once.
                                MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), getRandom());
                                mediaPlayer.start();
                                mediaPlayerList.add(mediaPlayer);
                                showGoodDialog();
                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        // Points are awarded only after the clip from getRandom
                                        // finishes; the R.raw.defen sound then plays.
                                        addCart();
                                        MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), R.raw.defen);
                                        mediaPlayer.start();
                                        mediaPlayerList.add(mediaPlayer);
                                        mediaPlayer.setOnCompletionListener(player -> {
                                            // Waits 1500 ms after the last sound, then closes the
                                            // dialog and hands the slot index and current points
                                            // to the activity.
                                            mHandler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (goodDialog != null) {
                                                        goodDialog.dismiss();
                                                    }
                                                    MobanActivity activity = (MobanActivity) getActivity();
                                                    if (activity != null) {
                                                        activity.changeFragment(position, integral);
                                                    }

                                                }
                                            }, 1500);
                                        });
                                    }
                                });


                            } else {
                                // Points fly at once, and the next word loads 1500 ms later.
                                addCart();
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This is the only place the index advances; because the
                                        // last index takes the other branch, get(tempPosition)
                                        // stays inside the list.
                                        tempPosition = tempPosition + 1;
                                        MobanListBean.DataBean.listBean listBean = data.getList().get(tempPosition);
                                        prensenter.getWordVoice(listBean.getWord());
                                        isFirst = true;
                                        setView(listBean.getImage(), listBean.getWord());
                                    }
                                }, 1500);
                            }
                        }
                    }, 1000);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Resets the record area: it is shown again without its pulse, and the microphone and bar
        // rows are hidden.
        rlRecord.clearAnimation();
        rlRecord.setVisibility(View.VISIBLE);
        ivRecord.setVisibility(View.INVISIBLE);
        llAnima.setVisibility(View.INVISIBLE);
        llAnima1.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void doContinue() {

    }

    @Override
    protected void AudioCompletion(int type) {

    }


    @Override
    public void getWordVoice(WordVoiceBean wordVoiceBean) {
        if (wordVoiceBean != null) {
            LogUtils.d("tempPosition-getWordVoice");
            audioUrl = wordVoiceBean.getAudio();
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayerList.add(mediaPlayer);
            try {
                mediaPlayer.setDataSource(audioUrl);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                    }
                });
                voiceAnimotion();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        voice.clearAnimation();
                        animotion();

                        // Installing a listener again for each word replaces the previous one.
                        btnRecord.setOnClickListener(v -> {
                            // One recording per word: the next word's listener enables it again.
                            btnRecord.setClickable(false);
                            rlRecord.clearAnimation();
                            rlRecord.setVisibility(View.INVISIBLE);
                            ivRecord.setVisibility(View.VISIBLE);
                            llAnima.setVisibility(View.VISIBLE);
                            llAnima1.setVisibility(View.VISIBLE);
                            // Passing the index gives each bar its own height and speed.
                            for (int i = 0; i < mListAnimation.size(); i++) {
                                doAnimation(mListAnimation.get(i), i);
                            }
                            startRecorder();
                            // Shown here; it is advanced by recording() and hidden again in
                            // recordFinish.
                            record_progress.setVisibility(View.VISIBLE);
                        });
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void getMobanList(List<MobanListBean> mobanListBeans) {

    }

    @Override
    public void creatLink(ReportBean bean) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onFail(String error, int type) {

    }

    @Override
    protected boolean setBarEnabled() {
        return false;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initImmersionBar() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the executor created in initData, then releases any GSYVideoPlayer videos.
        mExecutorService.shutdownNow();
        GSYVideoManager.releaseAllVideos();

    }

    @Override
    public void onDestroyView() {
        // The delayed steps would run after the activity is gone, so they are dropped here.
        mHandler.removeCallbacksAndMessages(null);
        // Releases every player in the list, including ones still playing; this is safe to do only
        // because the delayed steps that use them were removed first.
        for (int i = 0; i < mediaPlayerList.size(); i++) {
            if (mediaPlayerList.get(i) != null) {
                MediaPlayer mediaPlayer = mediaPlayerList.get(i);
                mediaPlayer.release();
            }
        }
        super.onDestroyView();
    }

    /**
     * Index of the current word in data.getList(); it starts at 0 and is advanced only in
     * recordFinish.
     */
    int tempPosition = 0;

    /**
     * Fades llAnim while moving it up by three of its own heights over 800 ms. fillAfter keeps it
     * hidden at the end, and the end callback then launches the icon towards tvJf.
     */
    private void addCart() {

        llAnim.setVisibility(View.VISIBLE);
        AnimationSet set = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(800);
        TranslateAnimation trans = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -3);
        trans.setDuration(800);

        set.addAnimation(alphaAnimation);
        set.addAnimation(trans);
        set.setFillAfter(true);
        llAnim.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                doBSEAnim(llAnim, tvJf);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    /**
     * Shared field: each doBSEAnim call replaces it, and the update listener reads whichever path
     * is current.
     */
    private PathMeasure mPathMeasure;

    /**
     * Adds a new icon to parent and flies it along a quadratic Bezier curve from above start to
     * end over 1 s. When the flight ends, it adds 100 points and hides the icon.
     */
    private void doBSEAnim(final View start, View end) {
        final ImageView goods = new ImageView(getActivity());
        goods.setImageDrawable(getResources().getDrawable(R.drawable.icon_jf));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        parent.addView(goods, layoutParams);
        // 商品的起始位置
        int[] startLoc = new int[2];
        int[] parentLoc = new int[2];
        parent.getLocationInWindow(parentLoc);
        start.getLocationInWindow(startLoc);

        // 商品终止位置
        int[] endLoc = new int[2];
        end.getLocationInWindow(endLoc);

        // 二次贝塞尔曲线动画
        // 开始绘制贝塞尔曲线
        Path path = new Path();
        // 移动到起始位置(贝塞尔曲线的起点)
        float startX = startLoc[0] - parentLoc[0] + start.getWidth() / 2;
        // Window coordinates become parent-relative by subtracting parentLoc, and the start is
        // raised by three imageAnim heights. For example, start at (100, 500), parent at (0, 80),
        // start size 60x40 and imageAnim height 30 give (130, 350).
        float startY = startLoc[1] - parentLoc[1] + start.getHeight() / 2 - imageAnim.getHeight() * 3;
        path.moveTo(startX, startY);
        // 终点(贝塞尔曲线的终点)
        float endX = endLoc[0] - parentLoc[0] + end.getWidth() / 5;
        // The end point is one fifth of the way across tvJf, at its top edge.
        float endY = endLoc[1] - parentLoc[1];
        // 二次贝塞尔曲线
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        // 贝塞尔路径测量器
        mPathMeasure = new PathMeasure(path, false);

        // 属性动画
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(1000L);
        valueAnimator.setInterpolator(new LinearInterpolator());
        // 属性动画更新监听器
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 实时获取当前动画位置的当前点坐标
                float value = (float) animation.getAnimatedValue();
                // Turns the distance travelled along the path into an x,y point on it. The icon is
                // added at the parent's top-left, so that point can be used directly as its
                // translation.
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });

        // 启动动画
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Points rise only when the flight completes, so tvJf changes after the icon
                // arrives.
                integral += 100;
                tvJf.setText(integral + "");
                goods.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    // 小球当前位置的坐标值
    private float[] mCurrentPosition = new float[2];

}
