/*
 * Runs one listen-and-pick quiz screen: for each entry of the passed data's list it fetches the
 * word's audio through the presenter, plays it, and shows three option tiles holding an image or
 * text. initData starts at entry tempPosition 0, and getWordVoice stores and plays the audio URL,
 * which the voice button can replay. A tap locks the tiles, then either shakes a wrong tile and
 * unlocks, or plays a success sound and runs the score animation from addCart into doBSEAnim (+100
 * to integral). After 1.5 s it then loads the next entry or, after the last one, hands position
 * and integral to MobanActivity.changeFragment. Every MediaPlayer goes into mediaPlayerList and
 * the delayed steps go through mHandler, and onDestroyView clears both.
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
 * 听词选图
 */
public class ListenWordFragment extends BaseMobanFragment implements MoBanContract.View{


    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.shadow_jf)
    ShadowLayout shadowJf;
    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.btn_voice)
    LinearLayout btnVoice;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.ll1)
    RelativeLayout ll1;

    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.ll2)
    RelativeLayout ll2;

    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.ll3)
    RelativeLayout ll3;

    @BindView(R.id.ll_anim)
    LinearLayout llAnim;
    @BindView(R.id.image_anim)
    ImageView imageAnim;
    @BindView(R.id.parent)
    com.rey.material.widget.RelativeLayout parent;

    @BindView(R.id.voice)
    ImageView voice;
    @BindView(R.id.iv)
    ImageView iv;

    @Inject
    MobanPrensenter prensenter;
    /**
     * Index of this fragment, handed back unchanged to MobanActivity.changeFragment when the last
     * entry is solved.
     */
    int position;
    /**
     * Index into data.getList() of the entry on screen; starts at 0 and grows by one after each
     * correct answer that is not the last.
     */
    int tempPosition = 0;

    /**
     * Running score shown in tvJf; set from the arguments in initData and afterwards raised only
     * by doBSEAnim's end callback, by 100 each time.
     */
    int integral;
    /**
     * Zero-based index of the correct tile, derived from the entry's one-based answer.
     */
    private int answer;
    /**
     * Audio URL of the current word; until getWordVoice sets it, the voice button does nothing.
     */
    private String audioUrl;
    private PathMeasure mPathMeasure;

    private boolean isFinish;
    boolean isEoor;
    boolean isFinishOne = false;
    /**
     * Created in initView; carries the 1.5 s delayed steps that follow a correct answer.
     */
    Handler mHandler;

    /**
     * Every player created in this fragment is kept here so onDestroyView can release them all.
     * The word, its replays and the error sound leave the list when they finish and are released.
     */
    List<MediaPlayer> mediaPlayerList = new ArrayList<>();

    /**
     * Whole quiz read from the arguments; its list holds one entry per word.
     */
    MobanListBean.DataBean data;
    /**
     * imageViews, textViews and llList are filled in setView in the same order, so index i in each
     * refers to tile i.
     */
    List<ImageView> imageViews = new ArrayList<>();
    List<TextView> textViews = new ArrayList<>();
    List<RelativeLayout> llList = new ArrayList<>();

    /**
     * The three options of the current entry, parallel to the tile lists.
     */
    List<MobanListBean.DataBean.optionsChildBean> optionsList = new ArrayList<>();

    /**
     * Packs the arguments that initData reads back; no view work happens here.
     */
    public static Fragment newInstance(MobanListBean.DataBean result, int position, int integral) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", result);
        // putSerializable boxes the ints as Integer, which is why getInt in initData can still
        // read them.
        bundle.putSerializable("integral", integral);
        bundle.putSerializable("position", position);
        ListenWordFragment fragment = new ListenWordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void AudioCompletion(int tag) {

    }

    @Override
    protected void doContinue() {

    }

    @Override
    protected void recording(int second) {

    }


    @Override
    protected void recordFinish(String filePath) {

    }

    @Override
    protected void initView() {
        // Injection and attach must happen here, since initData calls prensenter.getWordVoice.
        getActivityComponent().inject(this);
        prensenter.attachView(this);
        getArguments();
        mHandler = new Handler();


        btnBack.setOnClickListener(v -> showCloseDialog());
        // Replays the current word with a fresh player, blinking the voice icon until playback
        // finishes.
        btnVoice.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(audioUrl)) {
                voiceAnimotion();
                MediaPlayer mediaPlayer = new MediaPlayer();
                mediaPlayerList.add(mediaPlayer);
                try {
                    mediaPlayer.setDataSource(audioUrl);
                    // Preparation is asynchronous, and the listeners set right after still catch
                    // it because the callback arrives later on the looper.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            mediaPlayer.start();
                        }
                    });

                    // Stops the blinking started by voiceAnimotion and drops the spent player.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            voice.clearAnimation();
                            mediaPlayerList.remove(mediaPlayer);
                            mediaPlayer.release();
                        }
                    });

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * Blinks the voice icon from full to 10% alpha every 500 ms; with 300 repeats it would run
     * about 150 s unless cleared when playback completes.
     */
    public void voiceAnimotion() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.1f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setRepeatCount(300);
        voice.startAnimation(alphaAnimation);
    }




    /**
     * Fills the three tiles for one entry and gives each a click handler that checks it against
     * answer; called once from initData and again for every following entry.
     */
    public void setView(MobanListBean.DataBean.listBean data) {
        // The lists are cleared first so that repeated calls for later entries keep exactly three
        // items each.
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

        MobanListBean.DataBean.optionsChildBean option1 = data.getOptions().getOption1();
        MobanListBean.DataBean.optionsChildBean option2 = data.getOptions().getOption2();
        MobanListBean.DataBean.optionsChildBean option3 = data.getOptions().getOption3();

        optionsList.add(option1);
        optionsList.add(option2);
        optionsList.add(option3);
        // Answer is one-based text: "2" gives 1, so ll2 is the right tile; a non-numeric value
        // makes Integer.valueOf throw NumberFormatException.
        answer = Integer.valueOf(data.getAnswer()) - 1;
        for (int i = 0; i < optionsList.size(); i++) {

            ImageView imageView = imageViews.get(i);
            TextView textView = textViews.get(i);
            RelativeLayout ll = llList.get(i);
            MobanListBean.DataBean.optionsChildBean optionsChildBean = optionsList.get(i);

            // Type "2" shows the value as an image URL through Glide; any other type shows it as
            // text.
            if (optionsChildBean.getType().equals("2")) {
                imageView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                GlideUtils.loadImageView(getActivity(), optionsChildBean.getValue(), imageView);
            } else {
                imageView.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                textView.setText(optionsChildBean.getValue());
            }
            // The loop index is copied to an effectively final local so the lambda can capture it.
            int index = i;
            ll.setOnClickListener(v -> {

                // All tiles are locked at once so further taps cannot start a second sound or
                // score while the feedback runs; the error animation's end or the delayed step
                // unlocks them.
                for (int j = 0; j < llList.size(); j++) {
                    llList.get(j).setClickable(false);
                }
                if (answer == index) {
                    llList.get(index).setBackground(getActivity().getResources().getDrawable(R.drawable.bg_listen));
                    MediaPlayer mediaPlayer1 = MediaPlayer.create(getActivity(), R.raw.right);
                    mediaPlayer1.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayerList.add(mediaPlayer1);
                    mediaPlayer1.start();
                    // The next step waits for the success sound to finish, so the sounds never
                    // overlap.
                    mediaPlayer1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // With a list of 3 entries, tempPosition 0 and 1 take the advance
                            // branch and 2 takes this final branch.
                            if (tempPosition == ListenWordFragment.this.data.getList().size() - 1) {
                                // The final branch chains the sound from getRandom with the good
                                // dialog, then the score animation and the defen sound, before
                                // leaving.
                                MediaPlayer mediaPlayer2 = MediaPlayer.create(getActivity(), getRandom());
                                mediaPlayer2.start();
                                mediaPlayerList.add(mediaPlayer2);
                                showGoodDialog();
                                mediaPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                        addCart();

                                        MediaPlayer mediaPlayer3 = MediaPlayer.create(getActivity(), R.raw.defen);
                                        mediaPlayer3.start();
                                        mediaPlayerList.add(mediaPlayer3);
                                        mediaPlayer3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mediaPlayer) {
                                                // The 1.5 s pause after the last sound lets the
                                                // dialog and the score animation show before the
                                                // screen changes.
                                                mHandler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        for (int j = 0; j < llList.size(); j++) {
                                                            llList.get(j).setClickable(true);
                                                        }
                                                        if (goodDialog != null) {
                                                            goodDialog.dismiss();
                                                        }

                                                        MobanActivity mobanActivity = (MobanActivity) getActivity();
                                                        if (mobanActivity != null) {
                                                            // integral is read when this runs, so it holds every
                                                            // +100 already applied by doBSEAnim.
                                                            mobanActivity.changeFragment(position, integral);
                                                        }
                                                    }
                                                }, 1500);
                                            }
                                        });
                                    }
                                });
                            } else {
                                // The score animation starts now and runs during the 1.5 s wait
                                // before the next entry.
                                addCart();
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int j = 0; j < llList.size(); j++) {
                                            llList.get(j).setClickable(true);
                                        }
                                        // Advanced before use, so the get below reads the entry
                                        // after the one just answered.
                                        tempPosition = tempPosition + 1;

                                        // The correct tile still has bg_listen, so every tile is
                                        // reset before the next entry reuses them.
                                        for (int j = 0; j < llList.size(); j++) {
                                            llList.get(j).setBackground(getActivity().getResources().getDrawable(R.drawable.icon_dcgd3));
                                        }
                                        // Requests the new word's audio, which plays when
                                        // getWordVoice is called back, while setView redraws the
                                        // tiles right away.
                                        MobanListBean.DataBean.listBean listBean = ListenWordFragment.this.data.getList().get(tempPosition);
                                        LogUtils.d("tempPosition=accept" + tempPosition);
                                        prensenter.getWordVoice(listBean.getWord());
                                        setView(listBean);
                                    }
                                }, 1500);
                            }

                        }
                    });
                } else {
                    // Wrong pick: the error sound is released on completion while the tapped tile
                    // shakes.
                    MediaPlayer mediaPlayer1 = MediaPlayer.create(getActivity(), R.raw.error1);
                    mediaPlayer1.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayerList.add(mediaPlayer1);
                    mediaPlayer1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mediaPlayerList.remove(mediaPlayer);
                            mediaPlayer.release();
                        }
                    });
                    mediaPlayer1.start();
                    startErrorAnima(llList.get(index));
                }
            });
        }
    }

    /**
     * Shakes a tile sideways and unlocks all tiles when the shake ends, allowing another try.
     */
    private void startErrorAnima(RelativeLayout layout) {
        // Moves from 10% of the tile's width left to 10% right; four 50 ms runs (one plus three
        // repeats) take about 200 ms.
        TranslateAnimation mAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.1f, Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        //设置动画重复次数
        mAnimation.setDuration(50);
        mAnimation.setRepeatCount(3);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                for (int i = 0; i < llList.size(); i++) {
                    llList.get(i).setClickable(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {


            }
        });
        layout.startAnimation(mAnimation);
    }

    @Override
    public void creatLink(ReportBean reportBean) {

    }

    @Override
    public void getMobanList(List<MobanListBean> moban) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mExecutorService != null) {
            mExecutorService.shutdownNow();
        }
    }

    @Override
    protected void initAutiSoze() {

    }

    private File mRecorderFile;
    private MediaRecorder mMediaRecorder;
    private long startRecorderTime;
    private ExecutorService mExecutorService;
    private Disposable mdDisposable;
    private Rx2Timer rx2Timer;
    /**
     * Reads the arguments, shows the starting score and loads entry tempPosition; with a null or
     * empty list nothing is requested and setView is not called.
     */
    @Override
    protected void initData() {
        // Shut down in onDestroy.
        mExecutorService = Executors.newSingleThreadExecutor();
        Bundle bundle = getArguments();
        position = bundle.getInt("position");
        integral = bundle.getInt("integral");
        data = (MobanListBean.DataBean) bundle.get("data");
        tvJf.setText(integral + "");
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            MobanListBean.DataBean.listBean listBean = data.getList().get(tempPosition);
            LogUtils.d("tempPosition=accept" + data);
            prensenter.getWordVoice(listBean.getWord());
            setView(listBean);
        }
    }



    /**
     * Presenter callback for a word's audio; stores the URL for replays and plays it once right
     * away.
     */
    @Override
    public void getWordVoice(WordVoiceBean wordVoiceBean) {
        // Responses arriving while data is null are ignored.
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
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                    }
                });

                // Returning true marks the error as handled, so the completion listener is not
                // called and the player stays in mediaPlayerList until onDestroyView.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {


                        return true;
                    }
                });//捕获异常避免因播放错误停止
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
    protected int getLayout() {
        return R.layout.fragment_listen_word;
    }

    @Override
    protected boolean setBarEnabled() {
        return false;
    }

    /**
     * Failures are only logged; the screen keeps its current state.
     */
    @Override
    public void onFail(String msg, int code) {
        LogUtils.d("sssssssss");
    }


    @Override
    public void onDestroyView() {
        // The delayed steps would run after the activity is gone, so they are dropped here.
        mHandler.removeCallbacksAndMessages(null);
        for (int i = 0; i < mediaPlayerList.size(); i++) {
            if (mediaPlayerList.get(i) != null) {
                mediaPlayerList.get(i).release();
            }
        }
        super.onDestroyView();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }

    /**
     * 加数字
     */
    final void addCart() {
        // The plus badge fades out while rising three times its own height over 800 ms; the fly
        // animation follows when it ends.
        llAnim.setVisibility(View.VISIBLE);
        AnimationSet set = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(800);

        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -3);
        translateAnimation.setDuration(800);
        set.addAnimation(alphaAnimation);
        set.addAnimation(translateAnimation);
        // Fill-after keeps the badge hidden and raised after the set ends.
        set.setFillAfter(true);
        llAnim.startAnimation(set);
        // The listener is set after startAnimation yet still fires, as the animation only begins
        // on the next frame.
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
     * Reused by every flight to receive the point on the path for each frame.
     */
    private float[] mCurrentPosition = new float[2];
    /**
     * Flies a new coin icon from start to end along a curve, then adds 100 to integral and shows
     * it in tvJf.
     */
    private void doBSEAnim(final View start, final View end) {
        final ImageView goods = new ImageView(getActivity());
        goods.setImageDrawable(getResources().getDrawable(R.drawable.icon_jf));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Added at the parent's top-left, so the translations below equal coordinates inside
        // parent.
        parent.addView(goods, params);


        // Window positions minus the parent's give coordinates relative to parent.
        int[] parentLocation = new int[2];
        parent.getLocationInWindow(parentLocation);


        int startLoc[] = new int[2];
        start.getLocationInWindow(startLoc);


        int endLoc[] = new int[2];
        end.getLocationInWindow(endLoc);


        float startX = startLoc[0] - parentLocation[0] + start.getWidth() / 2;
        // The start point is the centre of start, raised by three heights of imageAnim.
        float startY = startLoc[1] - parentLocation[1] + start.getHeight() / 2 - imageAnim.getHeight() * 3;


        // The target is a fifth of the way across end, at its top edge.
        float toX = endLoc[0] - parentLocation[0] + end.getWidth() / 5;
        float toY = endLoc[1] - parentLocation[1];


        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits halfway across at the start height, so the curve leaves level and
        // bends toward the target; from (100, 500) to (300, 100) the control point is (200, 500).
        path.quadTo((startX + toX) / 2, startY, toX, toY);
        mPathMeasure = new PathMeasure(path, false);


        // Animates the distance along the path from 0 to its full length, linearly over 1000 ms,
        // so the coin moves at constant speed.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {


            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();


                // Converts the distance into an x, y point on the curve.
                mPathMeasure.getPosTan(value, mCurrentPosition, null);

                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);

            }
        });


        // The end listener is added after start but still fires, since the end comes a second
        // later.
        valueAnimator.start();

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // The coin is hidden, not removed, once it lands.
            @Override
            public void onAnimationEnd(Animator animation) {

                integral = integral + 100;
                tvJf.setText("" + integral);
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

}
