/*
 * Runs a listen-and-choose word quiz over the list inside the passed entry. For each word it asks
 * the presenter for the word's audio, plays that audio, and shows three option tiles as images or
 * text. initData reads the arguments and starts at tempPosition 0. getWordVoice is the presenter
 * callback that stores audioUrl and plays it, and setView fills the tiles and wires their taps. A
 * right tap plays a sound and runs the points animation (addCart, then doBSEAnim, which adds 100
 * to integral); after 1500 ms it loads the next word, or on the last word plays a closing chain
 * and hands position and integral back to MobanActivity.
 */
package com.solradex.aik.ui.fragment.moban;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.media.AudioManager;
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

/**
 * Acts both as the quiz screen and as the MoBanContract.View the presenter reports to. initData
 * uses the presenter that initView injects and attaches, so it relies on initView having run
 * first.
 */
public class ListenWordFragment2 extends BaseMobanFragment implements MoBanContract.View {


    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_voice)
    RelativeLayout btnVoice;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.ll1)
    RelativeLayout ll1;

    @BindView(R.id.ll2)
    RelativeLayout ll2;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.ll3)
    RelativeLayout ll3;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.tv3)
    TextView tv3;

    private MediaPlayer mediaPlayer;

    /**
     * URL of the current word's audio, set by getWordVoice and replayed by btnVoice. It is empty
     * until the first callback arrives, so taps before then only call voiceAnimotion.
     */
    private String audioUrl;
    /**
     * Zero-based index of the correct tile, derived in setView from the one-based answer string;
     * for example "2" becomes 1, which is ll2.
     */
    private int answer;


    /**
     * Created in initView and used to post the 1500 ms steps after a right answer; onDestroyView
     * removes whatever is still pending.
     */
    Handler mHandler;
    private MediaRecorder mMediaRecorder;
    private boolean isFinish;
    private File mRecorderFile;
    private ExecutorService mExecutorService;
    private long startRecorderTime;
    private Disposable mdDisposable;
    private Rx2Timer rx2Timer;

    /**
     * Packs the entry, its position and the running score into arguments that initData reads back
     * under the same keys. The ints are stored boxed as Integer through putSerializable, which is
     * what lets Bundle.getInt return them.
     */
    public static Fragment newInstance(MobanListBean.DataBean data, int position, int integral) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putSerializable("position", position);
        bundle.putSerializable("integral", integral);
        Fragment fragment = new ListenWordFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Filled by the members injector when initView calls inject(this), and used to request word
     * audio.
     */
    @Inject
    MobanPrensenter prensenter;


    @Override
    protected int getLayout() {
        return R.layout.fragment_listen_word2;
    }

    @Override
    protected boolean setBarEnabled() {
        return false;
    }

    @Override
    protected void doContinue() {

    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void AudioCompletion(int type) {

    }

    @Override
    protected void recordFinish(String filePath) {

    }

    @Override
    protected void recording(int i) {

    }

    @Override
    public void onDestroyView() {
        // The delayed steps would run after the activity is gone, so they are dropped here.
        mHandler.removeCallbacksAndMessages(null);
        // Every player this fragment still keeps in mediaPlayerList is released here before the
        // view goes away.
        for (int i = 0; i < mediaPlayerList.size(); i++) {
            if (mediaPlayerList.get(i) != null) {
                mediaPlayerList.get(i).release();
            }
        }
        super.onDestroyView();
    }

    @Override
    protected void initAutiSoze() {

    }

    @Override
    public void initImmersionBar() {

    }

    @BindView(R.id.rl)
    RelativeLayout rl;

    @BindView(R.id.parent)
    com.rey.material.widget.RelativeLayout parent;
    @BindView(R.id.image_anim)
    ImageView imageAnim;

    @BindView(R.id.shadow_jf)
    ShadowLayout shadowJf;
    @BindView(R.id.ll_anim)
    LinearLayout llAnim;
    @BindView(R.id.tv_jf)
    TextView tvJf;


    @Override
    protected void initView() {
        this.getActivityComponent().inject(this);
        prensenter.attachView(this);
        getArguments();
        mHandler = new Handler();
        // The back button does nothing but open the close dialog, which is defined outside this
        // class.
        btnBack.setOnClickListener(v -> showCloseDialog());

        // Each tap creates a new player for the stored word URL, released when it ends; nothing
        // plays until getWordVoice has set audioUrl.
        btnVoice.setOnClickListener(v -> {
            voiceAnimotion();
            if (!TextUtils.isEmpty(audioUrl)) {
                // Each tap makes a fresh player rather than restarting one, so quick repeated taps
                // play overlapping copies of the word.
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
                            mediaPlayerList.remove(mp);
                            mp.release();
                        }
                    });
                } catch (IOException e) {
                    // If the data source fails, the player stays in mediaPlayerList unprepared and
                    // is released later by onDestroyView.
                    e.printStackTrace();
                }
            }
        });
    }

    public void voiceAnimotion() {
        // The animation is configured but never started
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.1f);
        animation.setDuration(500);
        animation.setFillBefore(true);
        animation.setRepeatCount(300);
    }


    /**
     * The entry read from the arguments; its list holds the words that tempPosition steps through.
     */
    MobanListBean.DataBean data;
    int position;
    int integral;
    /**
     * setView refills imageViews, textViews and llList in the same order, so index i in each list
     * addresses the same tile as optionsList.get(i).
     */
    List<ImageView> imageViews = new ArrayList<>();
    List<TextView> textViews = new ArrayList<>();
    List<RelativeLayout> llList = new ArrayList<>();
    List<MobanListBean.DataBean.optionsChildBean> optionsList = new ArrayList<>();

    /**
     * Fills the three tiles from listBean and rewires their click listeners. The lists are cleared
     * first, so calling it once per word keeps them at three entries.
     */
    public void setView(MobanListBean.DataBean.listBean listBean) {
        imageViews.clear();
        textViews.clear();
        llList.clear();
        optionsList.clear();
        imageViews.add(image1);
        imageViews.add(image2);
        imageViews.add(image3);
        textViews.add(tv1);
        textViews.add(tv2);
        textViews.add(tv3);
        llList.add(ll1);
        llList.add(ll2);
        llList.add(ll3);
        // All three options must be non-null, because a null option fails at getType in the loop
        // below.
        MobanListBean.DataBean.optionsChildBean option1 = listBean.getOptions().getOption1();
        MobanListBean.DataBean.optionsChildBean option2 = listBean.getOptions().getOption2();
        MobanListBean.DataBean.optionsChildBean option3 = listBean.getOptions().getOption3();
        optionsList.add(option1);
        optionsList.add(option2);
        optionsList.add(option3);

        // The answer string is one-based, so "3" gives index 2. A non-numeric string throws
        // NumberFormatException at this line, before any tile is filled.
        answer = Integer.valueOf(listBean.getAnswer()) - 1;

        for (int i = 0; i < optionsList.size(); i++) {
            ImageView imageView = imageViews.get(i);
            TextView textView = textViews.get(i);
            RelativeLayout relativeLayout = llList.get(i);
            MobanListBean.DataBean.optionsChildBean optionsChildBean = optionsList.get(i);
            // An option whose type is "2" shows its value as an image loaded through GlideUtils;
            // any other type shows the value as text and hides the image.
            if (optionsChildBean.getType().equals("2")) {
                imageView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                GlideUtils.loadImageView(getActivity(), optionsChildBean.getValue(), imageView);
            } else {
                imageView.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                textView.setText(optionsChildBean.getValue());
            }
            // The loop index is copied into a final local because the click lambda below captures
            // it.
            int finalI = i;
            relativeLayout.setOnClickListener(v -> {
                // The tapped tile is disabled while its feedback plays, so repeated taps can't
                // stack sounds. A right tap re-enables it in the delayed step, and a wrong tap
                // re-enables it when the shake ends.
                relativeLayout.setClickable(false);
                if (answer == finalI) {
                    llList.get(finalI).setBackground(getActivity().getResources().getDrawable(R.drawable.bg_listen));
                    MediaPlayer mediaPlayerRight = MediaPlayer.create(getActivity(), R.raw.right);
                    mediaPlayerRight.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayerList.add(mediaPlayerRight);
                    mediaPlayerRight.start();
                    mediaPlayerRight.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // On the last word, for example tempPosition 4 in a five-word list,
                            // the quiz finishes instead of advancing. It plays the praise sound
                            // and shows the dialog, then runs the points animation and the score
                            // sound, and after 1500 ms hands control back.
                            if (tempPosition == data.getList().size() - 1) {
                                MediaPlayer completionRight = MediaPlayer.create(getActivity(), getRandom());
                                completionRight.start();
                                mediaPlayerList.add(completionRight);
                                showGoodDialog();
                                completionRight.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        addCart();
                                        MediaPlayer defen = MediaPlayer.create(getActivity(), R.raw.defen);
                                        defen.start();
                                        mediaPlayerList.add(defen);
                                        defen.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                mHandler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        relativeLayout.setClickable(true);
                                                        if (goodDialog != null) {
                                                            goodDialog.dismiss();
                                                        }
                                                        MobanActivity activity = ((MobanActivity) getActivity());
                                                        // getActivity returns null if the fragment was
                                                        // detached during the 1500 ms wait, which this check
                                                        // guards against. The cast assumes the host is
                                                        // MobanActivity.
                                                        if (activity != null) {
                                                            // Passes back the entry's position and the score as
                                                            // doBSEAnim has updated it.
                                                            activity.changeFragment(position, integral);
                                                        }
                                                    }
                                                }, 1500);
                                            }
                                        });
                                    }
                                });
                            } else {
                                // addCart starts at once and the next word loads 1500 ms later.
                                // doBSEAnim only begins after addCart's 800 ms set and runs for
                                // 1000 ms, ending near 1800 ms, so the score label changes after
                                // the next word appears.
                                addCart();
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        relativeLayout.setClickable(true);
                                        // tempPosition is advanced before the list is read, which
                                        // is safe because this branch only runs when the current
                                        // index is below the last one.
                                        tempPosition = tempPosition + 1;
                                        for(int i1=0;i1<llList.size();i1++){
                                            // Every tile is reset to the default background
                                            // because the right answer painted one tile with
                                            // bg_listen.
                                            llList.get(i1).setBackground(getActivity().getResources().getDrawable(R.drawable.icon_dcgd3));
                                        }
                                        MobanListBean.DataBean.listBean dataBean = data.getList().get(tempPosition);
                                        LogUtils.d("tempPosition=accept" + tempPosition);
                                        // The audio is requested first, but it only plays when the
                                        // presenter calls getWordVoice; setView redraws the tiles
                                        // right away.
                                        prensenter.getWordVoice(dataBean.getWord());
                                        setView(dataBean);
                                    }
                                }, 1500);
                            }
                        }
                    });
                } else {
                    // A wrong tap plays the error sound and shakes the tile, and the tile stays
                    // disabled until the shake finishes.
                    MediaPlayer mediaPlayerError = MediaPlayer.create(getActivity(), R.raw.error1);
                    mediaPlayerError.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayerList.add(mediaPlayerError);
                    mediaPlayerError.start();
                    startErrorAnima(llList.get(finalI));
                }
            });
        }
    }


    /**
     * Shakes the tile between -10% and +10% of its own width. A 50 ms duration with 3 repeats
     * gives four passes, about 200 ms, after which onAnimationEnd makes the tile clickable again.
     */
    private void startErrorAnima(RelativeLayout relativeLayout) {
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, -0.1f, TranslateAnimation.RELATIVE_TO_SELF, 0.1f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(50);
        translateAnimation.setRepeatCount(3);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                relativeLayout.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        relativeLayout.startAnimation(translateAnimation);
    }

    /**
     * Runs the same shake as startErrorAnima but with no listener, so it leaves the tile's
     * clickability as it was.
     */
    private void startAnima(RelativeLayout relativeLayout) {
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, -0.1f, TranslateAnimation.RELATIVE_TO_SELF, 0.1f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(50);
        translateAnimation.setRepeatCount(3);
        relativeLayout.startAnimation(translateAnimation);
    }

    /**
     * Holds every MediaPlayer created for prompts and feedback, so onDestroyView can release them.
     * The word and its replays leave it when they finish and are released then.
     */
    List<MediaPlayer> mediaPlayerList = new ArrayList<>();

    /**
     * Reads back what newInstance stored and shows the word at tempPosition, which is 0 on the
     * first call. If data is null or its list is null or empty, no audio is requested and the
     * tiles keep their layout defaults.
     */
    @Override
    protected void initData() {
        mExecutorService = Executors.newSingleThreadExecutor();
        Bundle bundle = getArguments();
        position = bundle.getInt("position");
        integral = bundle.getInt("integral");
        data = (MobanListBean.DataBean) bundle.get("data");
        // The label starts from the score that was passed in; each finished doBSEAnim flight
        // raises it.
        tvJf.setText(integral + "");
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            MobanListBean.DataBean.listBean dataBean = data.getList().get(tempPosition);
            LogUtils.d("tempPosition=accept" + data);
            prensenter.getWordVoice(dataBean.getWord());
            setView(dataBean);
        }


    }

    @Override
    public void getMobanList(List<MobanListBean> mobanCarListBean) {

    }

    /**
     * Presenter callback for the requested word. It stores the URL for replays and plays it once,
     * and does nothing while data is null.
     */
    @Override
    public void getWordVoice(WordVoiceBean wordVoiceBean) {
        if (data != null) {
            LogUtils.d("tempPosition-getWordVoice");
            audioUrl = wordVoiceBean.getAudio();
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
                // Returning true marks the error as handled, so MediaPlayer skips onCompletion.
                // The player then stays in mediaPlayerList until onDestroyView releases it.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        return true;
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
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
    public void creatLink(ReportBean obj) {

    }

    @Override
    public void onFail(String message, int requestCode) {

    }

    @Override
    public void showMessage(@NonNull String s) {
        ToastUtils.showShort(s);
    }


    /**
     * Fades the points badge while lifting it by three times its own height over 800 ms, then
     * flies an icon to the score label through doBSEAnim.
     */
    final void addCart() {

        llAnim.setVisibility(View.VISIBLE);

        AnimationSet set = new AnimationSet(true);


        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(800);

        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -3);
        translateAnimation.setDuration(800);

        set.addAnimation(alphaAnimation);
        set.addAnimation(translateAnimation);

        // fillAfter keeps the badge at its faded, raised end state, so it does not snap back into
        // view while llAnim is still VISIBLE.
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
     * Index into data.getList() of the word currently shown; only the right-answer branch of
     * setView advances it.
     */
    int tempPosition = 0;

    /**
     * Adds a new icon to parent and moves it along a quadratic curve. The curve runs from the
     * centre of start, raised by three times imageAnim's height, to a point on the top edge of
     * end. Window coordinates are made relative to parent by subtracting its origin.
     */
    private void doBSEAnim(View start, View end) {
        final ImageView goods = new ImageView(getActivity());
        goods.setImageDrawable(getResources().getDrawable(R.drawable.icon_jf));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.addView(goods, params);
        //得到父布局的起始点坐标（用于辅助计算动画开始/结束时的点的坐标）
        int[] parentLocation = new int[2];
        parent.getLocationInWindow(parentLocation);

        int[] startLoc = new int[2];
        start.getLocationInWindow(startLoc);
        //开始掉落的商品的起始点：商品起始点-父布局起始点+该商品图片的1/2
        float startX = startLoc[0] - parentLocation[0] + start.getWidth() / 2;
        // Example: start at window y 900 with height 60, parent at y 100 and imageAnim height 40
        // gives startY = 900 - 100 + 30 - 120 = 710.
        float startY = startLoc[1] - parentLocation[1] + start.getHeight() / 2 - imageAnim.getHeight() * 3;

        int[] endLoc = new int[2];
        end.getLocationInWindow(endLoc);
        // The target is one fifth of end's width in from its left edge, at end's top edge.
        float toX = endLoc[0] - parentLocation[0] + end.getWidth() / 5;
        float toY = endLoc[1] - parentLocation[1];

        Path path = new Path();
        path.moveTo(startX, startY);
        // 使用二次萨贝尔曲线：注意第一个起始坐标越大，贝塞尔曲线的横向距离就会越大，一般按照下面的式子取即可
        path.quadTo((startX + toX) / 2, startY, toX, toY);
        // mPathMeasure用来计算贝塞尔曲线的曲线长度和贝塞尔曲线中间插值的坐标，
        // 如果是true，path会形成一个闭环
        mPathMeasure = new PathMeasure(path, false);

        //★★★属性动画实现（从0到贝塞尔曲线的长度之间进行插值计算，获取中间过程的距离值）
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 当插值计算进行时，获取中间的每个值，
                // 这里这个值是中间过程中的曲线长度（下面根据这个值来得出中间点的坐标值）
                float value = (Float) animation.getAnimatedValue();
                // 获取当前点坐标封装到mCurrentPosition
                // boolean getPosTan(float distance, float[] pos, float[] tan) ：
                // 传入一个距离distance(0<=distance<=getLength)，然后会计算当前距离的坐标点和切线，pos会auto设置为该坐标，然后可以用来做动画
                // mCurrentPosition此时就是中间距离点的坐标值
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                // 移动的商品图片（动画图片）的坐标设置为该中间点的坐标
                goods.setTranslationX(mCurrentPosition[0]);
                // With no layout rules the icon starts at the parent's top-left, so translating it
                // by the curve point places it at that point in parent coordinates.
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
            public void onAnimationEnd(Animator animation) {
                // Each finished flight adds 100 to the score and shows it, then hides the icon.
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

    /**
     * Set anew by each doBSEAnim call and read by that call's update listener.
     */
    private PathMeasure mPathMeasure;
    /**
     * 贝塞尔曲线中间过程的点的坐标
     */
    private float[] mCurrentPosition = new float[2];

    boolean isFinishOne = false;
    boolean isEoor;
}
