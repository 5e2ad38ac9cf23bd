/*
 * Runs one word-repetition screen. For each entry of the passed list it shows the word and its
 * picture, asks the presenter for the word's audio and plays it, then lets the learner record once
 * and plays the recording back. Control moves through callbacks: initData requests the first word,
 * getWordVoice plays the prompt and arms the record button, and recordFinish plays the recording.
 * recordFinish then either advances tempPosition to the next word or, after the last one, shows a
 * dialog and asks MobanActivity to change fragment. Each scored word runs addCart and then
 * doBSEAnim, which adds 100 to integral. mediaPlayerList and mHandler are shared by these steps;
 * onDestroyView drops pending handler work and releases the kept players.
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

/**
 * 词汇跟读
 */

public class WordGDFragment extends BaseMobanFragment implements MoBanContract.View {
    /**
     * Injected in initView, so every use of it below relies on initView having run first.
     */
    @Inject
    MobanPrensenter prensenter;

    /**
     * Recording progress bar. initView sets its max to 100, and recording(time) fills it at 25 per
     * tick.
     */
    @BindView(R.id.record_progress)
    ProgressBar record_progress;

    @BindView(R.id.ll_image)
    com.rey.material.widget.LinearLayout llImage;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.shadow)
    ShadowLayout shadow;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.btn_play)
    ShadowLayout btnPlay;
    @BindView(R.id.iv_voice)
    ImageView voice;

    @BindView(R.id.ll_anima)
    LinearLayout llAnima;
    @BindView(R.id.ll_anima1)
    LinearLayout llAnima1;
    @BindView(R.id.btn_record)
    RelativeLayout btnRecord;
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
    @BindView(R.id.ll_anim)
    LinearLayout llAnim;
    @BindView(R.id.btn_play_record)
    ShadowLayout btnPlayRecord;
    @BindView(R.id.iv_play_record)
    ImageView ivPlayRecord;
    @BindView(R.id.iv_play_record_anim)
    ImageView ivPlayRecordAnim;
    @BindView(R.id.shadow_jf)
    ShadowLayout shadowJf;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.rl_record)
    RelativeLayout rlRecord;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.parent)
    com.rey.material.widget.RelativeLayout parent;
    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.image_anim)
    ImageView imageAnim;
    private Rx2Timer rx2Timer;
    private boolean isFinish = false;
    /**
     * Players created here. Prompt players remove themselves on completion; the recording, cheer
     * and score players stay in the list until onDestroyView releases them.
     */
    List<MediaPlayer> mediaPlayerList = new ArrayList<>();
    /**
     * The eight ripple images, added in initView in order image1 to image8. Each one's index
     * decides its scale and speed in doAnimation.
     */
    List<ImageView> mListAnimation = new ArrayList<>();
    /**
     * Four vertical scale peaks, cycled by doAnimation through index % 4.
     */
    List<Float> floats = new ArrayList<>();
    private MobanListBean.DataBean.listBean listBean;
    private boolean isFirst = false;
    /**
     * URL of the current word's prompt audio. It stays empty until the first getWordVoice result,
     * and btnPlay ignores taps while it is empty.
     */
    private String audioUrl = "";
    private MobanListBean.DataBean data;
    private ExecutorService mExecutorService;
    private MediaRecorder mMediaRecorder;
    private Disposable mdDisposable;
    private long startRecorderTime;
    private PathMeasure mPathMeasure;
    /**
     * Both are read from the arguments in initData. position is passed back unchanged to
     * changeFragment, while integral grows by 100 for each finished fly animation.
     */
    private int position;
    private int integral;
    /**
     * Reused x,y buffer that PathMeasure.getPosTan fills on every frame of doBSEAnim.
     */
    private float[] mCurrentPosition = new float[2];

    /**
     * The Bundle key spelled "posiiton" must match the one read in initData. The ints are stored
     * boxed and read back with getInt.
     */
    public static Fragment newInstance(MobanListBean.DataBean bean, int position, int integral) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        bundle.putSerializable("posiiton", position);
        bundle.putSerializable("integral", integral);
        WordGDFragment fragment = new WordGDFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        getActivityComponent().inject(this);
        prensenter.attachView(this);
        record_progress.setMax(100);
        btnBack.setOnClickListener(v -> showCloseDialog());
        Bundle bundle = getArguments();
        // mHandler is a field not declared here. The instance created here carries the delayed
        // steps of recordFinish and is cleared in onDestroyView.
        mHandler = new Handler();
        mListAnimation.add(image1);
        mListAnimation.add(image2);
        mListAnimation.add(image3);
        mListAnimation.add(image4);
        mListAnimation.add(image5);
        mListAnimation.add(image6);
        mListAnimation.add(image7);
        mListAnimation.add(image8);

        // There are four values for eight images, so images i and i+4 share the same peak and
        // duration.
        floats.add(1.6f);
        floats.add(1.3f);
        floats.add(1.5f);
        floats.add(1.7f);
        // setOnClickListener keeps only the last listener, so this one replaces the
        // showCloseDialog handler above and a back tap finishes the activity.
        btnBack.setOnClickListener(v -> {
            getActivity().finish();
        });

        btnPlay.setOnClickListener(v -> {
            // With no prompt URL loaded yet the tap is ignored. Each tap makes a new player,
            // started once async preparation completes and released when it ends.
            if (!TextUtils.isEmpty(audioUrl)) {
                voiceAnimotion();
                MediaPlayer mediaPlayer = new MediaPlayer();
                mediaPlayerList.add(mediaPlayer);
                try {
                    mediaPlayer.setDataSource(audioUrl);
                    mediaPlayer.prepareAsync();

                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            voice.clearAnimation();
                            mediaPlayerList.remove(mp);
                            mp.release();
                        }
                    });

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Blinks the speaker icon from full to 10% opacity every 500 ms, for up to 300 repeats. The
     * prompt's completion listener clears it.
     */
    public void voiceAnimotion() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.1f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setRepeatCount(300);//设置重复次数
        voice.startAnimation(alphaAnimation);
    }


    /**
     * Runs the same blink on the playback indicator; recordFinish clears it when the recording
     * ends.
     */
    public void playRecordAnimotion() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.1f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setRepeatCount(300);//设置重复次数
        ivPlayRecordAnim.startAnimation(alphaAnimation);
    }

    /**
     * 执行水波动画
     *
     * @param imageView
     * @param position
     */
    private void doAnimation(ImageView imageView, int position) {

        // Width stays at 1.0 and only height scales, about the view's centre, up to the factor
        // picked by index modulo the four floats.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 1.0f, floats.get(position % floats.size()), Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        // Example: index 5 gives 5 % 4 = 1, so the peak is 1.3 and each pass lasts (1 + 1) * 200 =
        // 400 ms; index 3 gives 1.7 and 800 ms.
        scaleAnimation.setDuration((position % floats.size() + 1) * 200);
        // 设置动画播放之后的状态
        scaleAnimation.setFillBefore(false);
        // 重复次数
        scaleAnimation.setRepeatCount(99999999);
        // REVERSE plays every other pass backwards, so the bar grows and then shrinks instead of
        // jumping back to full height.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        imageView.startAnimation(scaleAnimation);
    }

    /**
     * Updates the word text and loads url into image with centre-crop. It is used for the first
     * word and for each word after it.
     */
    public void setView(String url, String word) {
        tv.setText(word);
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop();
        GlideUtils.loadImageViewOptions(getActivity(), requestOptions, url, image);
    }

    /**
     * Index of the current word in data.getList(). It starts at 0 and is changed only in
     * recordFinish, after a word that is not the last.
     */
    int tempPosition = 0;

    @Override
    protected void initData() {
        // Single-thread executor that onDestroy shuts down.
        mExecutorService = Executors.newSingleThreadExecutor();
        Bundle bundle = getArguments();
        position = bundle.getInt("posiiton");
        integral = bundle.getInt("integral");
        data = (MobanListBean.DataBean) bundle.get("data");
        tvJf.setText(integral + "");
        // With no data or an empty list nothing is requested, so no prompt plays and the record
        // button is never armed.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            listBean = data.getList().get(tempPosition);
            isFirst = true;
            prensenter.getWordVoice(listBean.getWord());
            setView(listBean.getImage(), listBean.getWord());
        }
    }


    /**
     * 录音按钮缩放动画
     */
    public void animotion() {
        // Pulses the record button from 1.0 to 1.2 around its centre every 600 ms. With the
        // default restart mode it snaps back to 1.0 at each repeat. The pulse is cleared when the
        // button is tapped and again in recordFinish.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(600);
        scaleAnimation.setRepeatCount(2000);
        rlRecord.startAnimation(scaleAnimation);

    }


    @Override
    protected void initAutiSoze() {

    }

    @Override
    protected boolean setBarEnabled() {
        return false;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_word_gd;
    }

    @Override
    public void onClick(View v) {


    }


    @Override
    protected void doContinue() {

    }

    /**
     * Plays the finished recording from path. When it ends, it waits 1 s and then either scores
     * and moves on, or, for the last word, runs the closing sequence. The UI lines after the try
     * run at once, not after playback.
     */
    @Override
    protected void recordFinish(String path) {
        record_progress.setVisibility(View.INVISIBLE);
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayerList.add(mediaPlayer);
        try {
            mediaPlayer.setDataSource(path);
            // prepare() blocks until the local file is ready, so start() can follow directly. An
            // IOException skips playback and the whole completion chain, so no score and no next
            // word follow.
            mediaPlayer.prepare();
            mediaPlayer.start();
            ivPlayRecord.setVisibility(View.INVISIBLE);
            ivPlayRecordAnim.setVisibility(View.VISIBLE);
            playRecordAnimotion();
            // Restores the play icon, then schedules the scoring step 1 s later on mHandler.
            mediaPlayer.setOnCompletionListener(mp -> {
                ivPlayRecord.setVisibility(View.VISIBLE);
                ivPlayRecordAnim.setVisibility(View.INVISIBLE);
                ivPlayRecordAnim.clearAnimation();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Last word, for example index 4 of a 5-entry list: play a random cheer,
                        // show the dialog, then score.
                        if (tempPosition == data.getList().size() - 1) {
                            // MediaPlayer.create returns an already prepared player, so start()
                            // can follow directly.
                            MediaPlayer   mediaPlayer1= MediaPlayer.create(getActivity(), getRandom());
                            mediaPlayer1.start();
                            mediaPlayerList.add(mediaPlayer1);
                            showGoodDialog();
                            mediaPlayer1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    // Scoring begins only after the cheer ends, and the score
                                    // sound plays next.
                                    addCart();
                                    MediaPlayer mediaPlayer2= MediaPlayer.create(getActivity(),R.raw.defen);
                                    mediaPlayer2.start();
                                    mediaPlayerList.add(mediaPlayer2);
                                    mediaPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mediaPlayer) {
                                            mHandler.postDelayed( new Runnable() {
                                                                      @Override
                                                                      public void run() {
                                                                          if (goodDialog != null) {
                                                                              goodDialog.dismiss();
                                                                          }
                                                                          // Two seconds after the score sound, the dialog
                                                                          // closes and the host moves on. It receives the same
                                                                          // position and the integral as raised by any
                                                                          // finished fly animations. A null activity skips the
                                                                          // switch.
                                                                          MobanActivity activity = (MobanActivity) getActivity();
                                                                          if (activity != null) {
                                                                              activity.changeFragment(position, integral);
                                                                          }
                                                                      }
                                                                  },
                                                    2000);
                                        }
                                    });
                                }
                            });

                        } else {
                            // Other words score at once; 2 s after the score sound, the next word
                            // is loaded.
                            addCart();
                            MediaPlayer  mediaPlayer1= MediaPlayer.create(getActivity(),R.raw.defen);
                            mediaPlayer1.start();
                            mediaPlayerList.add(mediaPlayer1);
                            mediaPlayer1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only non-last words reach here, so tempPosition + 1
                                            // is still a valid index. Example: with 3 words,
                                            // indexes 0 and 1 advance to 1 and 2, while index 2
                                            // takes the last-word branch.
                                            tempPosition++;
                                            MobanListBean.DataBean.listBean listBean= data.getList().get(tempPosition);
                                            prensenter.getWordVoice(listBean.getWord());
                                            isFirst= true;
                                            setView(listBean.getImage(), listBean.getWord());
                                        }
                                    },2000);

                                }
                            });
                        }
                    }
                }, 1000);
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Resets the record UI right after playback starts or fails. The button area shows again
        // without its pulse, and the recording indicator and both ripple containers are hidden.
        rlRecord.clearAnimation();
        rlRecord.setVisibility(View.VISIBLE);
        ivRecord.setVisibility(View.INVISIBLE);
        llAnima.setVisibility(View.INVISIBLE);
        llAnima1.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void recording(int time) {
        // Progress is time * 25 against a max of 100, so tick 2 shows 50 and tick 4 fills the bar;
        // ProgressBar clamps larger values to 100.
        record_progress.setProgress(time * 25);
    }

    @Override
    public void getWordVoice(WordVoiceBean bean) {
        // A null bean leaves audioUrl and the UI unchanged.
        if (bean != null) {
            LogUtils.d("tempPosition-getWordVoice");
            audioUrl = bean.getAudio();
            // Each prompt creates a new player kept in mediaPlayerList until it ends, and
            // onDestroyView releases those still kept.
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayerList.add(mediaPlayer);
            try {
                mediaPlayer.setDataSource(audioUrl);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                // The blink starts when the request is made, so it also covers the async
                // preparation delay.
                voiceAnimotion();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        voice.clearAnimation();
                        animotion();
                        // The record listener is set only after the prompt has fully played.
                        // setOnClickListener also makes the button clickable again, so no
                        // recording can start while a prompt plays.
                        btnRecord.setOnClickListener(v -> {
                            // One recording per word: the next word's listener enables it again.
                            btnRecord.setClickable(false);
                            rlRecord.clearAnimation();
                            rlRecord.setVisibility(View.INVISIBLE);
                            ivRecord.setVisibility(View.VISIBLE);
                            llAnima.setVisibility(View.VISIBLE);
                            llAnima1.setVisibility(View.VISIBLE);
                            // Starts all eight ripples; each image's index chooses its height and
                            // speed.
                            for (int i = 0; i < mListAnimation.size(); i++) {
                                doAnimation(mListAnimation.get(i), i);
                            }
                            startRecorder();
                            record_progress.setVisibility(View.VISIBLE);
                        });
                        mediaPlayerList.remove(mp);
                        mp.release();
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void getMobanList(List<MobanListBean> entity) {

    }

    @Override
    public void creatLink(ReportBean entity) {

    }

    @Override
    public void onFail(String msg, int code) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the executor created in initData and releases any videos held by GSYVideoManager.
        mExecutorService.shutdownNow();
        GSYVideoManager.releaseAllVideos();

    }

    @Override
    protected void AudioCompletion(int type) {
    }

    @Override
    public void onDestroyView() {
        // The delayed steps would run after the activity is gone, so they are dropped here.
        mHandler.removeCallbacksAndMessages(null);
        // Releases every player still kept in mediaPlayerList, including finished score sounds
        // and recordings.
        for (int i = 0; i < mediaPlayerList.size(); i++) {
            if (mediaPlayerList.get(i) != null) {
                mediaPlayerList.get(i).release();
            }
        }
        super.onDestroyView();
    }

    /**
     * 积分上浮淡出动画，结束后积分图标飞向积分栏
     */
    private void addCart() {
        // Shows the points badge and fades it out while moving it up by three times its own
        // height, over 800 ms.
        llAnim.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
        alpha.setDuration(800);
        TranslateAnimation translate = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, -3f);// 位移
        translate.setDuration(800);
        animationSet.addAnimation(alpha);
        animationSet.addAnimation(translate);
        // FillAfter keeps the badge transparent and raised after the set ends.
        animationSet.setFillAfter(true);
        llAnim.startAnimation(animationSet);

        // The listener is added after startAnimation and still fires, because the animation only
        // begins on the next drawn frame.
        animationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The end of the fade hands off to the curved flight from the badge to the score
                // text tvJf.
                doBSEAnim(llAnim, tvJf);
            }
        });
    }

    /**
     * 积分图标沿二阶贝塞尔曲线飞向积分栏的动画
     */
    private void doBSEAnim(View mAddGoodsImageView, View mCartView) {
        // A fresh icon view is added to parent on every call and is only hidden at the end.
        final ImageView goods = new ImageView(getActivity());
        goods.setImageDrawable(getResources().getDrawable(R.drawable.icon_jf));
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        parent.addView(goods, params);

        // 二阶贝塞尔
        int parentLocationW[] = new int[2];
        // Every point is turned into parent coordinates by subtracting parent's window position.
        // These coordinates are then used as the icon's translation inside parent.
        parent.getLocationInWindow(parentLocationW);

        // 起点：起始控件位置-父布局位置+控件的一半，再上移三倍动画图标高度
        int startLoc[] = new int[2];
        mAddGoodsImageView.getLocationInWindow(startLoc);
        // Example: parent at window (0, 100), badge at (200, 600) sized 100 by 40, and imageAnim
        // 30 high give a start of (250, 430). width / 2 is integer division.
        float startX = startLoc[0] - parentLocationW[0] + mAddGoodsImageView.getWidth() / 2;
        float startY = startLoc[1] - parentLocationW[1] + mAddGoodsImageView.getHeight() / 2 - imageAnim.getHeight() * 3;

        // 终点：积分栏位置-父布局位置+积分栏宽度的1/5

        int endLoc[] = new int[2];
        mCartView.getLocationInWindow(endLoc);
        // Continuing the example, tvJf at (40, 150) and 100 wide gives an end of (60, 50).
        float endX = endLoc[0] - parentLocationW[0] + mCartView.getWidth() / 5;
        float endY = endLoc[1] - parentLocationW[1];

        // 开始绘制贝塞尔曲线
        Path path = new Path();
        // 移动到起始点（贝塞尔曲线的起点）
        path.moveTo(startX, startY);
        // In the example the control point is (155, 430), level with the start, so the icon leaves
        // horizontally and curves up to the end.
        float mX = (startX + endX) / 2;
        float mY = startY;
        // 控制点取起点与终点的横向中点，高度与起点相同
        path.quadTo(mX, mY, endX, endY);
        mPathMeasure = new PathMeasure(path, false);

        // Animates the distance along the curve from 0 to its full length in 1 s, at constant
        // speed.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // getPosTan turns the distance into an x,y point on the curve, which is applied
                // directly as the icon's translation.
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        // 开始执行动画
        valueAnimator.start();
        // 动画结束后的处理
        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            // 当贝塞尔曲线执行完之后调用
            @Override
            public void onAnimationEnd(Animator animation) {
                // 积分加100并隐藏飞行图标
                integral += 100;
                // Shows the new total, which is the value later passed to changeFragment.
                tvJf.setText(integral + "");
                goods.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
    }
}
