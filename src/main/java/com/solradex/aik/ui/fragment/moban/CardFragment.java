/*
 * Runs one card-matching exercise over a list of groups, each with three cards that show a picture
 * and a word once turned. initData reads the group list, score and page index from the arguments
 * and shows the first group through setView. A tap reveals a card and asks the presenter for that
 * word's audio, which comes back in getWordVoice and plays, with all cards locked until the audio
 * completes or fails. Once three distinct cards in a group are revealed, the completion either
 * moves on to the next group or, after the last one, plays reward sounds, animates points onto the
 * score and asks MobanActivity to change fragment. Media players are collected in a list so that
 * onDestroyView can release them.
 */
package com.solradex.aik.ui.fragment.moban;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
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

public class CardFragment extends BaseMobanFragment implements MoBanContract.View {

    /**
     * The views below are filled by ButterKnife from R.layout.fragment_card before initView and
     * initData use them.
     */
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    /**
     * The tap targets for the three cards. setView sets their listeners, and their clickable flag
     * is the lock that holds while a word plays.
     */
    @BindView(R.id.btn_rl1)
    RelativeLayout btnRl1;
    @BindView(R.id.btn_rl2)
    RelativeLayout btnRl2;
    @BindView(R.id.btn_rl3)
    RelativeLayout btnRl3;
    /**
     * Card backs, visible until the matching card is first tapped.
     */
    @BindView(R.id.image_def1)
    ImageView imageDef1;
    @BindView(R.id.image_def2)
    ImageView imageDef2;
    @BindView(R.id.image_def3)
    ImageView imageDef3;
    /**
     * Root layout into which doBSEAnim adds the flying point icon; its window position is the
     * origin of that icon's path.
     */
    @BindView(R.id.parent)
    com.rey.material.widget.RelativeLayout parent;
    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.shadow_jf)
    ShadowLayout shadowJf;
    @BindView(R.id.image_anim)
    ImageView imageAnim;
    @BindView(R.id.ll_anim)
    LinearLayout llAnim;

    /**
     * Index into data.getList() of the group on screen; it starts at 0 and only grows, by one per
     * finished group.
     */
    private int tempPosition = 0;
    private Handler mHandler;
    private Rx2Timer rx2Timer;
    /**
     * Players still to be released on destroy; word players leave this list when their audio
     * completes.
     */
    List<MediaPlayer> mediaPlayerList = new ArrayList<>();
    private PathMeasure mPathMeasure;

    /*** 录音相关 */
    private MediaRecorder mMediaRecorder;
    private File mRecorderFile;
    private ExecutorService mExecutorService;
    private boolean isFinish;
    private Disposable mdDisposable;
    private long startRecorderTime;
    private String audioUrl;
    private MediaPlayer mediaPlayer;

    List<ImageView> imageViews = new ArrayList<>();
    List<TextView> textViews = new ArrayList<>();
    List<RelativeLayout> llList = new ArrayList<>();
    List<RelativeLayout> btnRlList = new ArrayList<>();
    /**
     * Options of the current group in item1, item2, item3 order, so index i in each of these lists
     * refers to the same card.
     */
    List<MobanListBean.DataBean.itemBean> optionsList = new ArrayList<>();
    List<ImageView> imagedefList = new ArrayList<>();
    /**
     * Indices of the cards revealed in the current group, each at most once; size 3 means the
     * group is finished.
     */
    List<Integer> selectList = new ArrayList<>();
    int selectNum = 0;//选中词的下标
    /**
     * Scratch buffer that PathMeasure.getPosTan fills on each animation frame with the x and y of
     * the point icon.
     */
    private float[] mCurrentPosition = new float[2];

    @Inject
    MobanPrensenter prensenter;


    @Override
    protected int getLayout() {
        return R.layout.fragment_card;
    }

    @Override
    public void getMobanList(List<MobanListBean> bean) {

    }

    /**
     * Receives the audio for the word of the last tapped card. The player starts when asynchronous
     * preparation ends, and its completion decides what happens next from how many cards are
     * revealed.
     */
    @Override
    public void getWordVoice(WordVoiceBean bean) {
        if (data != null) {
            audioUrl = bean.getAudio();
            MediaPlayer player = new MediaPlayer();
            mediaPlayerList.add(player);
            try {
                player.setDataSource(bean.getAudio());
                player.prepareAsync();
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                    }
                });
                // Returning false lets a failed word run the completion below, which unlocks the
                // cards.
                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                        return false;
                    }
                });
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // Example with four groups: at tempPosition 0, 1 or 2 the third reveal
                        // adds points and loads the next group after 1500 ms; at tempPosition 3
                        // the reward sequence below runs instead.
                        if (selectList.size() == 3) {//选完三个，准备下一组
                            if (tempPosition == data.getList().size() - 1) {//已完成，奖励语音
                                // The reward chain runs in order. After 1000 ms the cards unlock
                                // and a sound from getRandom() plays with the dialog shown. Then
                                // R.raw.defen plays with the point animation. 2000 ms after that
                                // ends, the dialog closes and the activity gets the page position
                                // and the integral value.
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < btnRlList.size(); i++) {
                                            btnRlList.get(i).setClickable(true);
                                        }
                                        // getActivity() is null once the fragment is detached, and
                                        // MediaPlayer.create needs a context, so the reward is
                                        // skipped in that case.
                                        if (getActivity() != null) {
                                            MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), getRandom());
                                            mediaPlayerList.add(mediaPlayer);
                                            mediaPlayer.start();//奖励语音
                                            showGoodDialog();

                                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mediaPlayer) {
                                                    MediaPlayer mediaPlayer1 = MediaPlayer.create(getActivity(), R.raw.defen);
                                                    mediaPlayer1.start();//100分
                                                    mediaPlayerList.add(mediaPlayer1);
                                                    addCart();
                                                    mediaPlayer1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                        @Override
                                                        public void onCompletion(MediaPlayer mediaPlayer) {
                                                            mHandler.postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    if (goodDialog != null) {
                                                                        goodDialog.dismiss();
                                                                    }
                                                                    // The cast relies on the host being a MobanActivity;
                                                                    // null means the fragment has already left it.
                                                                    MobanActivity activity = (MobanActivity) getActivity();
                                                                    if (activity != null) {
                                                                        activity.changeFragment(position, integral);
                                                                    }

                                                                }
                                                            }, 2000);
                                                        }
                                                    });
                                                }
                                            });
                                        }


                                    }
                                }, 1000);

                            } else {
                                // Taps during the 1500 ms wait are still ignored, because the
                                // listener returns early while selectList holds three indices;
                                // setView clears it for the new group.
                                for (int i = 0; i < btnRlList.size(); i++) {
                                    btnRlList.get(i).setClickable(true);
                                }
                                addCart();
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Advancing inside the delayed task keeps tempPosition on
                                        // the finished group until the next one is drawn. This
                                        // branch runs only when tempPosition is below the last
                                        // index, so get(tempPosition) stays in range.
                                        tempPosition = tempPosition + 1;
                                        setView(data.getList().get(tempPosition));
                                    }
                                }, 1500);
                            }

                        } else {
                            // Fewer than three cards are revealed, so the cards unlock and the
                            // next card can be tapped.
                            for (int i = 0; i < btnRlList.size(); i++) {
                                btnRlList.get(i).setClickable(true);
                            }

                        }
                        // The word is done, so its player is released now rather than on destroy.
                        mediaPlayerList.remove(mediaPlayer);
                        mediaPlayer.release();

                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                // setDataSource failed for this word's audio. The player stays in the list and is
                // released on destroy, and the cards locked by the tap are unlocked.
                ToastUtils.showShort("单词错误");
                for (int i = 0; i < btnRlList.size(); i++) {
                    btnRlList.get(i).setClickable(true);
                }
            }


        }
    }


    @Override
    protected void AudioCompletion(int i) {

    }

    @Override
    protected void doContinue() {

    }

    @Override
    public void creatLink(ReportBean bean) {

    }

    @Override
    protected void recording(int progress) {

    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected boolean setBarEnabled() {
        return false;
    }

    private int position;
    private int integral;
    private MobanListBean.DataBean data;

    /**
     * The ints are stored with putSerializable and so are boxed to Integer; Bundle.getInt in
     * initData still reads them because it accepts a stored Integer.
     */
    public static Fragment newInstance(MobanListBean.DataBean dataBean, int position, int integral) {
        Bundle bundle = new Bundle();
        //给bundle赋值
        bundle.putSerializable("data", dataBean);
        bundle.putSerializable("integral", integral);
        bundle.putSerializable("position", position);

        CardFragment cardFragment = new CardFragment();
        cardFragment.setArguments(bundle);

        return cardFragment;
    }

    @Override
    protected void initAutiSoze() {

    }

    /**
     * Injects the presenter and attaches this fragment as its view, which must happen before any
     * tap calls prensenter.getWordVoice.
     */
    @Override
    protected void initView() {
        getActivityComponent().inject(this);
        prensenter.attachView(this);
        getArguments();
        // The Handler is tied to the looper of the thread running initView, so the delayed steps
        // in getWordVoice run back on that thread.
        mHandler = new Handler();
        responeseSubscribe();

        btnBack.setOnClickListener(view -> {
            showCloseDialog();
        });

    }

    /**
     * Draws one group: it refills the per-card lists, loads each option's image and word into its
     * card, hides the answers and sets a tap listener per card. Each tap locks the cards and
     * requests the word's audio. The first tap on a card also records it and swaps its back for
     * its answer, while a later tap on that card only replays the word.
     */
    public void setView(MobanListBean.DataBean.listBean dataBean) {
        imageViews.clear();
        textViews.clear();
        llList.clear();
        optionsList.clear();
        imagedefList.clear();
        selectList.clear();
        imagedefList.add(imageDef1);
        imagedefList.add(imageDef2);
        imagedefList.add(imageDef3);
        imageViews.add(image1);
        imageViews.add(image2);
        imageViews.add(image3);
        textViews.add(tv1);
        textViews.add(tv2);
        textViews.add(tv3);
        llList.add(rl1);
        llList.add(rl2);
        llList.add(rl3);
        btnRlList.add(btnRl1);
        btnRlList.add(btnRl2);
        btnRlList.add(btnRl3);
        MobanListBean.DataBean.itemBean option1 = dataBean.getItem1();
        MobanListBean.DataBean.itemBean option2 = dataBean.getItem2();
        MobanListBean.DataBean.itemBean option3 = dataBean.getItem3();
        optionsList.add(option1);
        optionsList.add(option2);
        optionsList.add(option3);
        for (int i = 0; i < optionsList.size(); i++) {
            GlideUtils.loadImageView(getActivity(), optionsList.get(i).getImage(), imageViews.get(i));
            textViews.get(i).setText(optionsList.get(i).getWord());
            // Every answer layout stays hidden, behind its card's back, until the card is tapped.
            llList.get(i).setVisibility(View.INVISIBLE);
            imagedefList.get(i).setVisibility(View.VISIBLE);
            // Copy of i for the lambda, which can capture only an effectively final local.
            int index = i;
            btnRlList.get(i).setOnClickListener(view -> {
                // A finished group takes no more taps while the next group or the reward waits.
                if (selectList.size() == 3) {
                    return;
                }
                selectNum = index;
                for (int j = 0; j < btnRlList.size(); j++) {
                    btnRlList.get(j).setClickable(false);
                }
                LogUtils.d("aaaaaaaaaaa");
                // Tapping an already revealed card does not count toward three; it only replays
                // the word.
                if (selectList.contains(index)) {
                    prensenter.getWordVoice(optionsList.get(index).getWord());
                } else {
                    LogUtils.d("aaaaaaaaaaa1");
                    selectList.add(index);
                    imagedefList.get(index).setVisibility(View.INVISIBLE);
                    llList.get(index).setVisibility(View.VISIBLE);
                    prensenter.getWordVoice(optionsList.get(index).getWord());
                }

            });
        }

    }

    /**
     * Turns a card by rotating iv around the y axis from 0 to 90 degrees, where it is edge-on,
     * then hides it and rotates ll from -90 to 0 so it seems to come out of the same turn. Each
     * half takes 500 ms, the first speeding up and the second slowing down.
     */
    private void flipAnimation(ImageView iv, RelativeLayout ll) {
        ObjectAnimator visToInvis = ObjectAnimator.ofFloat(iv, "rotationY",
                0.f, 90f);
        visToInvis.setDuration(500);
        visToInvis.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator invisToVis = ObjectAnimator.ofFloat(ll,
                "rotationY", -90f, 0f);
        invisToVis.setDuration(500);
        invisToVis.setInterpolator(new DecelerateInterpolator());

        visToInvis.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                iv.setVisibility(View.GONE);
                invisToVis.start();
                ll.setVisibility(View.VISIBLE);
            }
        });

        visToInvis.start();

    }


    @Override
    protected void recordFinish(String filePath) {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Reads the arguments set by newInstance. With a null or empty group list no group is drawn,
     * so no card gets a listener.
     */
    @Override
    protected void initData() {
        mExecutorService = Executors.newSingleThreadExecutor();
        Bundle arg = getArguments();
        position = arg.getInt("position");
        integral = arg.getInt("integral");
        data = (MobanListBean.DataBean) arg.get("data");
        tvJf.setText(integral + "");
        // tempPosition is still 0 here, so the first group is shown.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            MobanListBean.DataBean.listBean dataBean = data.getList().get(tempPosition);
            LogUtils.d("tempPosition=accept" + data);
            setView(dataBean);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        // Releases every player still kept, including finished sounds other than the words.
        for (int i = 0; i < mediaPlayerList.size(); i++) {
            if (mediaPlayerList.get(i) != null) {
                mediaPlayerList.get(i).release();
            }
        }
        super.onDestroyView();
    }


    /**
     * A failed audio request leaves no completion to unlock the cards, so they are unlocked here;
     * the tapped card stays revealed and counted.
     */
    @Override
    public void onFail(String method, int errorCode) {
        for (int i = 0; i < btnRlList.size(); i++) {
            btnRlList.get(i).setClickable(true);
        }
    }

    @Override
    public void showMessage(@NonNull String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * First step of the points animation: llAnim fades from opaque to clear while rising three of
     * its own heights over 800 ms, for example 120 px for a 40 px tall view. setFillAfter holds
     * that end state. When this step is done, doBSEAnim flies an icon from llAnim to the score.
     */
    private void addCart() {
        llAnim.setVisibility(View.VISIBLE);
        AnimationSet set = new AnimationSet(true);
        //由透明度1-0的动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(800);
        //设置向y轴方向的移动的动画
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,

                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -3);
        translateAnimation.setDuration(800); //加入动画集合
        set.addAnimation(alphaAnimation);
        set.addAnimation(translateAnimation);
        set.setFillAfter(true); //执行动画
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
     * Adds a point icon to parent and moves it along a quadratic curve from above mAddbtn to
     * mShopCart over 1000 ms at constant speed. It then adds 100 to integral, shows the new value
     * in tvJf and hides the icon.
     */
    private void doBSEAnim(final View mAddbtn, View mShopCart) {
        final ImageView goods = new ImageView(getActivity());
        goods.setImageDrawable(getResources().getDrawable(R.drawable.icon_jf));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.addView(goods, params);

        int[] parentLocaltion = new int[2];
        parent.getLocationInWindow(parentLocaltion);
        int[] startLoc = new int[2];
        mAddbtn.getLocationInWindow(startLoc);
        int[] endLoc = new int[2];
        mShopCart.getLocationInWindow(endLoc);


        // Positions are made relative to parent, because translation is measured from parent's top
        // left corner. Example: parent at window (0, 100), llAnim at (200, 600) sized 100 by 40,
        // imageAnim 30 high and tvJf at (40, 150) 50 wide give a start of (250, 430) and an end of
        // (50, 50). The width and height divisions are integer divisions.
        float startX = startLoc[0] - parentLocaltion[0] + mAddbtn.getWidth() / 2;
        float startY = startLoc[1] - parentLocaltion[1] + mAddbtn.getHeight() / 2 - imageAnim.getHeight() * 3;
        float toX = endLoc[0] - parentLocaltion[0] + mShopCart.getWidth() / 5;
        float toY = endLoc[1] - parentLocaltion[1];

        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits at the horizontal midpoint and at the start height, so the curve
        // leaves level and bends toward the target; in the example above it is (150, 430).
        path.quadTo((startX + toX) / 2, startY, toX, toY);
        mPathMeasure = new PathMeasure(path, false);
        // Animates the distance along the path from 0 to its length, and getPosTan turns each
        // distance into a point, so the icon moves at even speed along the curve.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Each completed group adds 100 here; for example, 200 becomes 300.
                integral = integral + 100;
                tvJf.setText(integral + "");

                goods.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }


    /**
     * Empty; initView still calls it once, after the handler is created.
     */
    @SuppressLint("CheckResult")
    private void responeseSubscribe() {

    }

}
