/*
 * Runs a picture-to-word quiz. After a background track ends, each item in the argument list shows
 * an image and three options, and the presenter fetches the spoken word, which returns through
 * getWordVoice and plays. A correct tap plays a sound and starts a score animation chain that adds
 * 100 points, then moves to the next item after a delay; a wrong tap plays an error sound and
 * shakes the option. After the last item, a praise dialog and two more sounds play before the host
 * activity is told to switch fragments. Every player goes into mediaPlayerList so onDestroyView
 * can release it, and mHandler carries every delayed step.
 */
package com.solradex.aik.ui.fragment.moban;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.lihang.ShadowLayout;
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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class WordFromPictureFragment extends BaseMobanFragment implements MoBanContract.View {

    /**
     * Quiz set read from the arguments in initData; its list holds the items, and tempPosition
     * picks the current one.
     */
    MobanListBean.DataBean data;
    /**
     * Handed back unchanged to MobanActivity.changeFragment when the last item is done.
     */
    int position;
    /**
     * Running score: starts from the argument, is shown in tvJf, and grows by 100 at the end of
     * each score flight in doBSEAnim.
     */
    int integral;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.btn_voice)
    RelativeLayout btnVoice;
    @Inject
    MobanPrensenter prensenter;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.ll3)
    RelativeLayout ll3;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;

    @BindView(R.id.image_anim)
    ImageView imageAnim;

    @BindView(R.id.ll_anim)
    LinearLayout llAnim;

    @BindView(R.id.btn_rl1)
    RelativeLayout btnRl1;
    @BindView(R.id.btn_rl2)
    RelativeLayout btnRl2;
    @BindView(R.id.btn_rl3)
    RelativeLayout btnRl3;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.iv_right3)
    ImageView ivRight3;
    @BindView(R.id.tv_jf)
    TextView tvJf;

    /**
     * Holds every MediaPlayer this fragment creates, so onDestroyView can release them all; it
     * only grows, by one entry per sound played.
     */
    List<MediaPlayer> mediaPlayerList = new ArrayList<>();
    private PathMeasure mPathMeasure;
    /**
     * Two-slot buffer that getPosTan fills with the x and y of the current point on the score
     * flight path.
     */
    private float[] mCurrentPosition = new float[2];
    Handler mHandler;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.parent)
    com.rey.material.widget.RelativeLayout parent;
    boolean isEoor;
    private boolean isFinish;
    private ExecutorService mExecutorService;
    private MediaRecorder mMediaRecorder;
    private File mRecorderFile;
    private Disposable mdDisposable;
    private MediaPlayer mediaPlayer;
    private Rx2Timer rx2Timer;
    private long startRecorderTime;


    /**
     * Index into data.getList() of the item on screen; it starts at 0 and rises by one only when a
     * non-last item is answered correctly.
     */
    int tempPosition = 0;
    @BindView(R.id.shadow_jf)
    ShadowLayout shadowJf;

    /**
     * The lists from here to animList are parallel by option slot (index 0 to 2), and setView
     * refills them for each item.
     */
    List<ImageView> imageViews = new ArrayList<>();
    List<TextView> textViews = new ArrayList<>();
    List<RelativeLayout> llList = new ArrayList<>();
    List<String> optionsList = new ArrayList<>();
    List<RelativeLayout> animList = new ArrayList<>();

    /**
     * URL of the current word's audio, stored by getWordVoice; until the first response arrives,
     * the voice button plays nothing.
     */
    private String audioUrl;


    /**
     * Packs the quiz set, position and score into the arguments, and initData reads them back.
     */
    public static Fragment newInstance(MobanListBean.DataBean data, int position, int integral) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putSerializable("position", position);
        bundle.putSerializable("integral", integral);
        WordFromPictureFragment fragment = new WordFromPictureFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_word_from_picture;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected boolean setBarEnabled() {
        return false;
    }


    @Override
    protected void initView() {
        // Injection must come before attachView and before any setView call, because prensenter
        // stays null until then.
        getActivityComponent().inject(this);
        prensenter.attachView(this);
        Bundle arguments = getArguments();
        mHandler = new Handler();
        btnBack.setOnClickListener(v -> {
            showCloseDialog();
        });


        // Each tap plays audioUrl again through a new player that is added to the shared list; the
        // call is skipped while no URL has arrived.
        btnVoice.setOnClickListener(v -> {
            voiceAnimotion();
            if (!TextUtils.isEmpty(audioUrl)) {
                MediaPlayer retryMediaPlayer = new MediaPlayer();
                mediaPlayerList.add(retryMediaPlayer);
                try {
                    retryMediaPlayer.setDataSource(audioUrl);
                    // prepareAsync returns at once, and playback starts only in onPrepared.
                    retryMediaPlayer.prepareAsync();// 异步播放
                    retryMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    retryMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {

                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    public void voiceAnimotion() {

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.1f);
        alphaAnimation.setDuration(500);// 设置持续时间
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setRepeatCount(300);

    }

    /**
     * Shows one quiz item: it asks the presenter for the word audio, rebuilds the slot lists,
     * fills in the option text and installs a tap handler on each slot that checks the answer.
     */
    public void setView(MobanListBean.DataBean.listBean dataBean) {
        prensenter.getWordVoice(dataBean.getWord());

        // Cleared first because setView runs again for every later item; without this, each list
        // would grow past three and index j would still point at the first item's entries.
        imageViews.clear();
        textViews.clear();
        llList.clear();
        optionsList.clear();
        animList.clear();
        animList.add(rl1);
        animList.add(rl2);
        animList.add(rl3);
        imageViews.add(ivRight1);
        imageViews.add(ivRight2);
        imageViews.add(ivRight3);

        textViews.add(tv1);
        textViews.add(tv2);
        textViews.add(tv3);

        llList.add(btnRl1);
        llList.add(btnRl2);
        llList.add(btnRl3);

        MobanListBean.DataBean.optionsBean options = dataBean.getOptions();
        optionsList.add(options.getOption_1());
        optionsList.add(options.getOption_2());
        optionsList.add(options.getOption_3());

        // The answer is a 1-based string, so "2" gives index 1, the second slot; a non-numeric
        // answer throws NumberFormatException.
        int answerPosition = Integer.valueOf(dataBean.getAnswer()) - 1;

        GlideUtils.loadImageView(getActivity(), dataBean.getImage(), image);

        // Runs three times, once per option, and hides the check marks left from the previous
        // item.
        for (int j = 0; j < optionsList.size(); j++) {
            textViews.get(j).setText(optionsList.get(j));
            imageViews.get(j).setVisibility(View.INVISIBLE);


            final int finalJ = j;
            animList.get(j).setOnClickListener(view -> {
                // The slot is disabled at once to block repeat taps while sounds and animations
                // run; the shake end or a delayed runnable turns it back on.
                animList.get(finalJ).setClickable(false);
                if (answerPosition == finalJ) {
                    imageViews.get(finalJ).setVisibility(View.VISIBLE);
                    MediaPlayer rewardPlayer = MediaPlayer.create(getActivity(), R.raw.right);
                    mediaPlayerList.add(rewardPlayer);
                    rewardPlayer.start();


                    rewardPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {


                            // Tells the last item from the others: with 5 items, tempPosition 4
                            // ends the quiz, and 0 to 3 move on.
                            if (tempPosition == data.getList().size() - 1) {


                                // Last item: after 1 s a sound chosen by getRandom plays with the
                                // praise dialog, then the score sound plays and addCart runs, and
                                // 2 s after that the dialog closes and the activity switches
                                // fragments.
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {


                                        MediaPlayer mediaPlayer1 = MediaPlayer.create(getActivity(), getRandom());
                                        mediaPlayer1.start();
                                        mediaPlayerList.add(mediaPlayer1);
                                        showGoodDialog();

                                        mediaPlayer1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {

                                                MediaPlayer rewardPlayer = MediaPlayer.create(getActivity(), R.raw.defen);
                                                rewardPlayer.start();
                                                mediaPlayerList.add(rewardPlayer);

                                                addCart();


                                                rewardPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                    @Override
                                                    public void onCompletion(MediaPlayer mp) {
                                                        mHandler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                animList.get(finalJ).setClickable(true);
                                                                if (goodDialog != null) {
                                                                    goodDialog.dismiss();
                                                                }
                                                                LogUtils.d("onAutoComplete+8888888888888888");
                                                                ((MobanActivity) getActivity()).changeFragment(position, integral);

                                                            }
                                                        }, 2 * 1000);

                                                    }
                                                });
                                            }
                                        });
                                    }
                                }, 1 * 1000);

                            } else {
                                // The score animation starts now, and the next item follows 1.5 s
                                // later; the fade (0.8 s) plus the flight (1 s) take 1.8 s, so the
                                // new item can appear before the score label changes.
                                addCart();

                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        animList.get(finalJ).setClickable(true);

                                        // Incremented before setView so the new tap handlers read
                                        // the next item, whose index is still in range because the
                                        // last index went to the other branch.
                                        tempPosition = tempPosition + 1;
                                        setView(data.getList().get(tempPosition));
                                    }
                                }, 1500);
                            }

                        }
                    });


                } else {
                    // Wrong answer: error sound plus a shake, and the slot stays unclickable until
                    // the shake ends.
                    MediaPlayer errorPlayer = MediaPlayer.create(getActivity(), R.raw.error);
                    mediaPlayerList.add(errorPlayer);
                    errorPlayer.start();

                    startErrorAnima(animList.get(finalJ));


                }
            });


        }
    }


    /**
     * 错误动画
     */
    private void startErrorAnima(RelativeLayout relativeLayout) {


        // Moves from -10% to +10% of the view's own width, 50 ms per pass; with 3 repeats that is
        // 4 passes, or 200 ms in all.
        TranslateAnimation mAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
                -0.1f, TranslateAnimation.RELATIVE_TO_SELF, 0.1f, TranslateAnimation.RELATIVE_TO_SELF,
                0, TranslateAnimation.RELATIVE_TO_SELF, 0);
        mAnimation.setDuration(50);
        mAnimation.setRepeatCount(3);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Re-enables the slot that the tap handler disabled, so the player can try this
                // option again.
                relativeLayout.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        relativeLayout.startAnimation(mAnimation);
    }


    @Override
    protected void initData() {
        mExecutorService = Executors.newSingleThreadExecutor();
        Bundle arguments = getArguments();
        // Read with getInt even though newInstance stored them with putSerializable; the boxed
        // Integer is read back as an int.
        position = arguments.getInt("position");
        integral = arguments.getInt("integral");
        data = (MobanListBean.DataBean) arguments.get("data");
        // Shows the carried-over score before any item is answered.
        tvJf.setText(integral + "");

        // With null data or an empty list, no track plays and setView never runs, so no item is
        // shown.
        if (data != null) {
            if (data.getList() != null && data.getList().size() > 0) {
                MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), R.raw.bg_longzhou);
                mediaPlayer.start();
                mediaPlayerList.add(mediaPlayer);
                // The first item is taken now, at tempPosition 0, and used when the track
                // finishes.
                MobanListBean.DataBean.listBean dataBean = data.getList().get(tempPosition);

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {


                        // The first item appears only after the background track has played to its
                        // end.
                        setView(dataBean);

                    }
                });


                LogUtils.d("tempPosition=accept" + data);

            }
        }

    }


    @Override
    protected void initAutiSoze() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void getMobanList(List<MobanListBean> response) {

    }

    @Override
    public void onDestroyView() {
        // The delayed steps would run after the activity is gone, so they are dropped here.
        mHandler.removeCallbacksAndMessages(null);

        // Releases every player, including ones that already finished, because each one was added
        // to the list when it was created.
        for (int i = 0; i < mediaPlayerList.size(); i++) {
            MediaPlayer mediaPlayer = mediaPlayerList.get(i);
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
        super.onDestroyView();

    }

    @Override
    public void creatLink(ReportBean response) {

    }

    @Override
    public void onFail(String str, int type) {

    }

    /**
     * Presenter callback for the word audio requested in setView. It stores the URL for the voice
     * button and plays it once through a new player in the shared list; a null bean leaves the
     * previous URL in place.
     */
    @Override
    public void getWordVoice(WordVoiceBean bean) {
        if (bean != null) {
            LogUtils.d("tempPosition-getWordVoice");
            audioUrl = bean.getAudio();

            MediaPlayer retryMediaPlayer = new MediaPlayer();
            mediaPlayerList.add(retryMediaPlayer);
            try {
                retryMediaPlayer.setDataSource(audioUrl);
                retryMediaPlayer.prepareAsync();// 异步播放
                retryMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                // Returning true marks the error as handled, so the player does not go on to call
                // a completion listener.
                retryMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {

                        return true;
                    }
                });


            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }


    /**
     * 积分上浮淡出动画，结束后执行贝塞尔曲线动画
     */
    final void addCart() {

        llAnim.setVisibility(View.VISIBLE);
        AnimationSet set = new AnimationSet(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(800);
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -3f);
        translateAnimation.setDuration(800);

        set.addAnimation(alphaAnimation);
        set.addAnimation(translateAnimation);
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
     * 做贝塞尔曲线动画
     */
    private void doBSEAnim(final View viewFrom, final View viewTo) {


        // A new icon view is added to parent on every call and is only hidden at the end, so
        // parent gains one child per correct answer.
        final ImageView goods = new ImageView(getActivity());
        Drawable drawable = getResources().getDrawable(R.drawable.icon_jf);
        goods.setImageDrawable(drawable);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.addView(goods, params);
        final int[] pLoc = new int[2];
        // The window coordinates of both views are turned into parent-relative ones by subtracting
        // parent's own window position.
        parent.getLocationInWindow(pLoc);

        // 起点视图在窗口中的坐标（用于计算动画开始的坐标）
        int startLoc[] = new int[2];
        viewFrom.getLocationInWindow(startLoc);

        int endLoc[] = new int[2];
        viewTo.getLocationInWindow(endLoc);

        // 开始绘制贝塞尔曲线
        float startX = startLoc[0] - pLoc[0] + viewFrom.getWidth() / 2;
        // 动画的起始Y坐标
        float startY = startLoc[1] - pLoc[1] + viewFrom.getHeight() / 2 - imageAnim.getHeight() * 3;
        // 动画的结束X坐标
        float endX = endLoc[0] - pLoc[0] + viewTo.getWidth() / 5;
        // 动画的结束Y坐标
        float endY = endLoc[1] - pLoc[1];

        // 二阶贝塞尔
        // 动画轨迹
        Path path = new Path();
        path.moveTo(startX, startY);
        // 使用二阶贝塞尔  控制点
        path.quadTo((startX + endX) / 2, startY, endX, endY);

        // mPathMeasure用来计算貝塞尔曲线的曲线长度和贝塞尔曲线中间插值的坐标
        mPathMeasure = new PathMeasure(path, false);

        // ^ 属性动画实现（从0到贝塞尔曲线的长度之间进行插值计算，获取中间过程的坐标值）
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());

        valueAnimator.setDuration(1000);
        // 匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 当插值计算进行时，获取中间的每个值，
                // 这里这个值是中间过程中的曲线长度（下面根据这个值来得出中间点的坐标值）
                float value = (Float) animation.getAnimatedValue();
                // ^ 获取当前点坐标封装到mCurrentPosition
                // boolean getPosTan(float distance, float[] pos, float[] tan) ：
                // 传入一个距离distance(0<=distance<=getLength())，然后会计算当前距离的坐标点和切线，pos会自动填充上坐标，这个方法很重要。
                // mCurrentPosition此时就是中间距离点的坐标值
                mPathMeasure.getPosTan(value, mCurrentPosition, null);

                // The icon is added with no position rules, so its translation takes the path's
                // parent-relative coordinates directly.
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);

            }

        });
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Each finished flight adds 100 and refreshes the label; a flight that never ends
                // adds nothing.
                integral = integral + 100;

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

    @Override
    protected void doContinue() {
    }

    @Override
    protected void recording(int time) {
    }

    @Override
    protected void recordFinish(String path) {
    }

    @Override
    protected void AudioCompletion(int type) {
    }
}
