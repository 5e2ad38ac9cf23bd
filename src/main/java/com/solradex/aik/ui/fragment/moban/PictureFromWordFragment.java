/*
 * Runs a picture-for-word quiz screen. For each item in the passed-in list it shows a word, plays
 * that word's audio (fetched through the presenter), and offers three options as text or images. A
 * wrong tap swings a hammer over the option, shakes it, animates a halo and plays an error sound.
 * A right tap starts a chain of sounds, a praise dialog and a points animation that flies an icon
 * to the score and adds 100. The chain then loads the next item through setView, or after the last
 * item hands the position and new score back to MobanActivity. Every MediaPlayer created is kept
 * in mediaPlayerList so onDestroyView can release it.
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
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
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
import com.solradex.aik.utils.animation.MyYAnimation;
import com.solradex.aik.utils.dialog.ReadyGoDialog;
import com.solradex.aik.utils.rx.Rx2Timer;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class PictureFromWordFragment extends BaseMobanFragment implements MoBanContract.View {
    /**
     * Index of this fragment, read from the arguments and passed back to
     * MobanActivity.changeFragment once the last item is answered.
     */
    private int position;
    private String audioUrl;
    private MobanListBean.DataBean data;
    /**
     * Collects every player the screen creates, whether from a resource or from a URL, so that
     * onDestroyView releases each one.
     */
    List<MediaPlayer> mediaPlayerList = new ArrayList<>();
    /**
     * Index into data.getList() of the item on screen; starts at 0 and is advanced only by the
     * delayed step after a right answer.
     */
    private int tempPosition = 0;
    /**
     * Running score, starting from the value passed in; doBSEAnim adds 100 per right answer, and
     * the total goes to changeFragment.
     */
    private int integral;
    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.rl4)
    RelativeLayout rl4;
    @BindView(R.id.rl5)
    RelativeLayout rl5;
    @BindView(R.id.rl6)
    RelativeLayout rl6;
    @BindView(R.id.btn_rl1)
    RelativeLayout btnRl1;
    @BindView(R.id.btn_rl3)
    RelativeLayout btnRl3;
    @BindView(R.id.btn_rl5)
    RelativeLayout btnRl5;
    @BindView(R.id.tv_word1)
    TextView tvWord1;
    @BindView(R.id.tv_word3)
    TextView tvWord3;
    @BindView(R.id.tv_word5)
    TextView tvWord5;
    /**
     * The lists below are parallel per-slot lists rebuilt by setView, so that index 0, 1 and 2
     * refer to the first, second and third option's views (the layout's 1, 3 and 5 ids).
     */
    List<ImageView> imageViews = new ArrayList<>();
    List<ImageView> imageSelectViews = new ArrayList<>();

    List<ImageView> chuiziViews = new ArrayList<>();
    List<TextView> textViews = new ArrayList<>();
    List<RelativeLayout> btnRlList = new ArrayList<>();

    List<MobanListBean.DataBean.optionsChildBean> optionsList = new ArrayList<>();
    @Inject
    MobanPrensenter prensenter;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.ll_anim)
    LinearLayout llAnim;
    @BindView(R.id.image_anim)
    ImageView imageAnim;
    @BindView(R.id.parent)
    com.rey.material.widget.RelativeLayout parent;
    @BindView(R.id.image_word1)
    ImageView imageWord1;
    @BindView(R.id.image_word3)
    ImageView imageWord3;
    @BindView(R.id.image_word5)
    ImageView imageWord5;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_voice)
    RelativeLayout btnVoice;
    @BindView(R.id.icon_chuizi1)
    ImageView iconChuizi1;
    @BindView(R.id.imag_select)
    ImageView imagSelect;
    @BindView(R.id.icon_chuizi3)
    ImageView iconChuizi3;
    @BindView(R.id.imag_select3)
    ImageView imagSelect3;
    @BindView(R.id.icon_chuizi5)
    ImageView iconChuizi5;
    @BindView(R.id.imag_select4)
    ImageView imagSelect4;
    @BindView(R.id.image_halo)
    ImageView imageHalo;
    @BindView(R.id.image_db1)
    ImageView imageDb1;
    @BindView(R.id.image_halo3)
    ImageView imageHalo3;
    @BindView(R.id.image_db3)
    ImageView imageDb3;
    @BindView(R.id.image_halo5)
    ImageView imageHalo5;
    @BindView(R.id.image_db5)
    ImageView imageDb5;
    @BindView(R.id.icon_chuizi2)
    ImageView iconChuizi2;
    @BindView(R.id.imag_select2)
    ImageView imagSelect2;
    @BindView(R.id.icon_chuizi4)
    ImageView iconChuizi4;
    @BindView(R.id.imag_select5)
    ImageView imagSelect5;
    @BindView(R.id.icon_chuizi6)
    ImageView iconChuizi6;
    @BindView(R.id.imag_select6)
    ImageView imagSelect6;
    @BindView(R.id.image_halo2)
    ImageView imageHalo2;
    @BindView(R.id.image_db2)
    ImageView imageDb2;
    @BindView(R.id.image_halo4)
    ImageView imageHalo4;
    @BindView(R.id.image_db4)
    ImageView imageDb4;
    @BindView(R.id.image_halo6)
    ImageView imageHalo6;
    @BindView(R.id.image_db6)
    ImageView imageDb6;
    @BindView(R.id.shadow_jf)
    ShadowLayout shadowJf;
    private ExecutorService mExecutorService;
    List<ImageView> haloList = new ArrayList<>();
    private Handler mHandler;
    private boolean isFinish;
    private MediaPlayer mediaPlayer;
    private Disposable mdDisposable;
    private Rx2Timer rx2Timer;
    private MediaRecorder mMediaRecorder;
    private File mRecorderFile;
    private long startRecorderTime;
    /**
     * Holds at most one slot index, the last wrongly tapped option, so that its hammer and halo
     * can be hidden when another option is tapped.
     */
    List<Integer> selectList = new ArrayList<>();

    /**
     * Packs the list data, the running score and the fragment position into the arguments bundle;
     * initData reads them back with the same keys, and the boxed ints come back through getInt.
     */
    public static Fragment newInstance(MobanListBean.DataBean data, int position, int integral) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putSerializable("integral", integral);
        args.putSerializable("position", position);
        PictureFromWordFragment fragment = new PictureFromWordFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_picture_from_word;
    }

    @Override
    protected void initView() {
        // Injection has to happen before attachView, because prensenter is null until the injector
        // sets it.
        getActivityComponent().inject(this);
        prensenter.attachView(this);
        Bundle arguments = getArguments();
        // The handler posts to the looper of the thread running initView; the delayed step after a
        // right answer uses it, and onDestroyView clears it.
        mHandler = new Handler();
        btnBack.setOnClickListener(view -> {
            showCloseDialog();
        });
    }

    public void voiceAnimotion() {//声音动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.1f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setRepeatCount(300);
    }

    /**
     * Shows one item: the word, then its three options. Each slot is either text (type "1") or an
     * image loaded from the option's value (type "2"), and any other type leaves the slot's
     * visibility as it was. Each call clears and refills the per-slot lists and replaces the image
     * click listeners, so it can be called again for the next item.
     */
    public void setView(MobanListBean.DataBean.listBean item) {
        tvWord.setText(item.getWord());
        optionsList.clear();
        imageViews.clear();
        textViews.clear();
        btnRlList.clear();
        chuiziViews.clear();
        haloList.clear();
        imageSelectViews.clear();
        imageSelectViews.add(imagSelect);
        imageSelectViews.add(imagSelect3);
        imageSelectViews.add(imagSelect4);
        chuiziViews.add(iconChuizi1);
        chuiziViews.add(iconChuizi3);
        chuiziViews.add(iconChuizi5);

        MobanListBean.DataBean.optionsBean options = item.getOptions();
        MobanListBean.DataBean.optionsChildBean option1 = options.getOption1();
        MobanListBean.DataBean.optionsChildBean option2 = options.getOption2();
        MobanListBean.DataBean.optionsChildBean option3 = options.getOption3();
        optionsList.add(option1);
        optionsList.add(option2);
        optionsList.add(option3);
        imageViews.add(imageWord1);
        imageViews.add(imageWord3);
        imageViews.add(imageWord5);
        haloList.add(imageHalo);
        haloList.add(imageHalo3);
        haloList.add(imageHalo5);
        textViews.add(tvWord1);
        textViews.add(tvWord3);
        textViews.add(tvWord5);
        btnRlList.add(rl1);
        btnRlList.add(rl3);
        btnRlList.add(rl5);
        // The answer is 1-based, so an answer of "2" gives answerIndex 1, the second slot
        // (image_word3). A non-numeric answer throws NumberFormatException here.
        int answerIndex = Integer.valueOf(item.getAnswer()) - 1;
        for (int i = 0; i < optionsList.size(); i++) {
            if (optionsList.get(i).getType().equals("1")) {
                imageViews.get(i).setVisibility(View.INVISIBLE);
                textViews.get(i).setVisibility(View.VISIBLE);
                textViews.get(i).setText(optionsList.get(i).getValue());
            } else if (optionsList.get(i).getType().equals("2")) {
                imageViews.get(i).setVisibility(View.VISIBLE);
                textViews.get(i).setVisibility(View.INVISIBLE);
                GlideUtils.loadImageView(getActivity(), optionsList.get(i).getValue(), imageViews.get(i));
            }
            // Copied into an effectively final local so that the lambda can compare the tapped
            // slot with answerIndex.
            int finalI = i;
            imageViews.get(i).setOnClickListener(view -> {
                if (answerIndex == finalI) {//选择正确
                    // The right picture takes no second tap, so its chain below runs once. The
                    // next item's listener makes it clickable again.
                    view.setClickable(false);
                    // Hides the markers of an earlier wrong tap so that only the right slot shows
                    // a hammer.
                    if (selectList.size() != 0) {
                        chuiziViews.get(selectList.get(0)).setVisibility(View.INVISIBLE);
                        haloList.get(selectList.get(0)).clearAnimation();
                        haloList.get(selectList.get(0)).setVisibility(View.INVISIBLE);
                        selectList.clear();
                    }
                    chuiziAnima(finalI, true);
                } else {//选择错误
                    // After this block selectList holds just this slot. For example, tapping slot
                    // 0 and then slot 2 (both wrong) hides slot 0's hammer and halo and leaves
                    // selectList as [2].
                    if (selectList.size() == 0) {
                        selectList.add(finalI);
                    } else {
                        //把之前的隐藏然后选择新的
                        chuiziViews.get(selectList.get(0)).setVisibility(View.INVISIBLE);
                        haloList.get(selectList.get(0)).clearAnimation();
                        haloList.get(selectList.get(0)).setVisibility(View.INVISIBLE);
                        selectList.clear();
                        selectList.add(finalI);
                    }
                    //播放错误音效
                    chuiziAnima(finalI, false);
                    MediaPlayer player = MediaPlayer.create(getActivity(), R.raw.error1);
                    player.start();
                    mediaPlayerList.add(player);
                }
            });
        }
    }

    /**
     * Swings the hammer of the given slot: a quarter turn from 270 to 360 degrees about its centre
     * over 500 ms. The outcome runs only when the swing ends. For a right tap this is a chain of
     * sound completions leading to the next item; for a wrong tap it is the halo and shake effects
     * on the slot.
     */
    protected void chuiziAnima(int index, boolean isRight) {
        ImageView imageView = chuiziViews.get(index);
        imageView.setVisibility(View.VISIBLE);
        RotateAnimation rotateAnimation = new RotateAnimation(270f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        imageView.startAnimation(rotateAnimation);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Each step of the right-answer chain starts from the previous sound's completion
                // callback: the right sound, then the good dialog with a random sound from
                // getRandom, then the points animation with the score sound, then after 1500 ms
                // the move on.
                if (isRight) {
                    MediaPlayer player = MediaPlayer.create(getActivity(), R.raw.right);
                    player.start();
                    mediaPlayerList.add(player);
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            showGoodDialog();
                            MediaPlayer player1 = MediaPlayer.create(getActivity(), getRandom());
                            player1.start();
                            mediaPlayerList.add(player1);
                            player1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    addCart();
                                    //播放得分音效
                                    MediaPlayer player = MediaPlayer.create(getActivity(), R.raw.defen);
                                    player.start();
                                    mediaPlayerList.add(player);
                                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mediaPlayer) {
                                            mHandler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Only the last item leaves the screen.
                                                    if (tempPosition == data.getList().size() - 1) {
                                                        //隐藏弹窗结束该页面
                                                        if (goodDialog != null) {
                                                            goodDialog.dismiss();
                                                        }
                                                        LogUtils.d("onAutoComplete+8888888888888888");
                                                        ((MobanActivity) getActivity()).changeFragment(position, integral);

                                                    } else {
                                                        //继续播放
                                                        if (goodDialog != null) {
                                                            goodDialog.dismiss();
                                                        }
                                                        // The index is advanced before setView and before
                                                        // the ready-go sound ends, so the completion
                                                        // callback below fetches audio for the new item.
                                                        // setView shows it at once, while the ready-go
                                                        // dialog is still up.
                                                        tempPosition = tempPosition + 1;
                                                        ReadyGoDialog readyGoDialog = new ReadyGoDialog(getActivity());
                                                        readyGoDialog.setBlurBackgroundEnable(false);
                                                        readyGoDialog.setPopupGravity(Gravity.CENTER);
                                                        readyGoDialog.showPopupWindow();
                                                        MediaPlayer player = MediaPlayer.create(getActivity(), R.raw.ready_go);
                                                        player.start();
                                                        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                            @Override
                                                            public void onCompletion(MediaPlayer mediaPlayer) {
                                                                prensenter.getWordVoice(data.getList().get(tempPosition).getWord());
                                                            }
                                                        });
                                                        mediaPlayerList.add(player);
                                                        setView(data.getList().get(tempPosition));
                                                    }
                                                }
                                            }, 1500);
                                        }
                                    });
                                }
                            });

                        }
                    });

                } else {
                    // Wrong tap: the halo under the slot spins half a turn every 300 ms, and the
                    // slot's row slides from −10% to +10% of its own width in 50 ms runs, repeated
                    // 3 times (4 runs, about 200 ms).
                    ImageView imageView = haloList.get(index);
                    imageView.setVisibility(View.VISIBLE);
                    RotateAnimation rotateAnimation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(300);
                    rotateAnimation.setRepeatCount(3000);
                    imageView.startAnimation(rotateAnimation);
                    RelativeLayout relativeLayout = btnRlList.get(index);
                    TranslateAnimation translateAnimation = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, -0.10f, Animation.RELATIVE_TO_SELF, 0.10f,
                            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
                    );
                    translateAnimation.setDuration(50);
                    translateAnimation.setRepeatCount(3);
                    relativeLayout.startAnimation(translateAnimation);
                    //移动
                    MyYAnimation myYAnimation = new MyYAnimation();
                    myYAnimation.setRepeatCount(Animation.INFINITE);
                    haloList.get(index).startAnimation(myYAnimation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Shared with doBSEAnim's update listener: the measure of the current flight path, and a
     * two-element buffer that getPosTan fills with x and y.
     */
    private PathMeasure mPathMeasure;
    private float[] mCurrentPosition = new float[2];

    @Override
    protected void initData() {
        // The ready-go dialog is shown even when the list is empty; only the sound, the audio
        // fetch and the first setView depend on the list having items.
        ReadyGoDialog gameDialog = new ReadyGoDialog(getActivity());
        gameDialog.setBlurBackgroundEnable(false);
        gameDialog.setPopupGravity(Gravity.CENTER);
        gameDialog.showPopupWindow();

        mExecutorService = Executors.newSingleThreadExecutor();

        Bundle arguments = getArguments();
        // Read here rather than in initView, from the keys set in newInstance.
        position = arguments.getInt("position");
        integral = arguments.getInt("integral");
        data = (MobanListBean.DataBean) arguments.get("data");

        tvJf.setText(integral + "");
        // For a non-empty list, the first item waits for the ready-go sound to finish, then its
        // audio is requested and its views are set up.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            MediaPlayer player = MediaPlayer.create(getActivity(), R.raw.ready_go);
            player.start();
            mediaPlayerList.add(player);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    MobanListBean.DataBean.listBean listBean = data.getList().get(tempPosition);
                    LogUtils.d("tempPosition=accept" + data + "");
                    prensenter.getWordVoice(listBean.getWord());
                    setView(listBean);
                }
            });
        }
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initAutiSoze() {

    }

    @Override
    protected void recording(int second) {

    }

    @Override
    protected void recordFinish(String filePath) {

    }


    @Override
    protected void doContinue() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Every player in the list is released here, including ones that are still playing or still
     * preparing from a URL.
     */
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
    public void creatLink(ReportBean reportBean) {

    }

    @Override
    protected boolean setBarEnabled() {
        return false;
    }

    @Override
    protected void AudioCompletion(int type) {

    }

    /**
     * Presenter callback with the current word's audio. The URL is streamed with prepareAsync and
     * playback starts when it is prepared. An IOException from setDataSource is only printed, so
     * the item stays playable without sound. Nothing happens before initData has read data.
     */
    @Override
    public void getWordVoice(WordVoiceBean wordVoice) {
        if (data != null) {
            LogUtils.d("tempPosition-getWordVoice");
            audioUrl = wordVoice.getAudio();
            try {
                MediaPlayer player = new MediaPlayer();
                // Kept so that onDestroyView releases it.
                mediaPlayerList.add(player);
                player.setDataSource(audioUrl);
                player.prepareAsync();
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        player.start();
                    }
                });

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getMobanList(List<MobanListBean> list) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onFail(String str, int typeFlag) {

    }

    /**
     * First stage of the points effect. The points badge fades from full to none while moving up
     * three of its own heights over 800 ms. fillAfter keeps it in that end state, and when it ends
     * doBSEAnim flies an icon to the score.
     */
    private void addCart() {
        llAnim.setVisibility(View.VISIBLE);
        final AnimationSet set = new AnimationSet(true);
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(800);
        final TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -3.0f
        );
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
     * Adds an icon to parent and moves it along a quadratic curve from near fromView to toView in
     * 1000 ms at constant speed. Window positions are converted to parent coordinates by
     * subtracting parent's window position. When the flight ends, the score goes up by 100 and the
     * icon is hidden.
     */
    private void doBSEAnim(View fromView, View toView) {
        final ImageView goods = new ImageView(getActivity());
        goods.setImageDrawable(getResources().getDrawable(R.drawable.icon_jf));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        parent.addView(goods, params);
        //动画的移动轨迹
        int[] parentLocation = new int[2];
        parent.getLocationInWindow(parentLocation);
        int startLoc[] = new int[2];
        fromView.getLocationInWindow(startLoc);

        int[] endLoc = new int[2];
        toView.getLocationInWindow(endLoc);
        //计算位移
        float startX = startLoc[0] - parentLocation[0] + fromView.getWidth() / 2;
        float startY = startLoc[1] - parentLocation[1] + fromView.getHeight() / 2 - imageAnim.getHeight() * 3;

        // The end point is one fifth into toView's width, at its top edge.
        float toX = endLoc[0] - parentLocation[0] + toView.getWidth() / 5;
        float toY = endLoc[1] - parentLocation[1];
        //开始绘制贝塞尔曲线
        Path path = new Path();
        //移动到起始点（贝塞尔曲线的起点）
        path.moveTo(startX, startY);
        //使用二阶贝塞尔曲线：注意第一个起始坐标越大，贝塞尔曲线的横向距离就会越大
        path.quadTo((startX + toX) / 2, startY, toX, toY);
        mPathMeasure = new PathMeasure(path, false);
        //属性动画实现（从0到贝塞尔曲线的长度之间进行插值计算，获取中间过程的距离值）
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                //获取当前点坐标封装到mCurrentPosition
                //boolean getPosTan(float distance, float[] pos, float[] tan) ：
                //传入一个距离distance(0<=distance<=getLength())，然后会计算当前距离的坐标点和切线，pos会自动填充上坐标，这个方法很重要。
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                // The icon sits at parent's top-left with no translation, so setting its
                // translation to the curve point places it at that point in parent coordinates.
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.start();
        //开始执行属性动画
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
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

}
