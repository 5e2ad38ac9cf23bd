/*
 * Runs a picture-and-word matching exercise in rounds. Each round takes one entry of
 * data.getList() with three items, each holding two type/value sides. setView shows the first
 * sides, shuffled, in the top row and the second sides, shuffled, in the bottom row. The user taps
 * one button in each row. A pair from the same item gets a line drawn and a sound, and three
 * matches end the round. The click handlers share topSelect, bomSelect, finishhNum, tempPosition
 * and mediaPlayerList. After the last round, addCart and doBSEAnim animate the score gain and
 * MobanActivity.changeFragment moves on.
 */
package com.solradex.aik.ui.fragment.moban;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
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
import com.solradex.aik.bean.lxBean;
import com.solradex.aik.mvp.Presenter.MobanPrensenter;
import com.solradex.aik.mvp.View.MoBanContract;
import com.solradex.aik.ui.activitys.MobanActivity;
import com.solradex.aik.utils.GlideUtils;
import com.solradex.aik.utils.LogUtils;
import com.solradex.aik.utils.rx.Rx2Timer;
import com.solradex.aik.widget.DrawLineView;
import com.solradex.aik.widget.LinkLine.LinkDataBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import razerdp.basepopup.BasePopupWindow;

/**
 * Of the presenter callbacks implemented here, only getWordVoice has a body; the others are empty,
 * so presenter results other than the word-voice bean change nothing on screen.
 */
public class LXFragment extends BaseMobanFragment implements MoBanContract.View {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.image_anim)
    ImageView imageAnim;
    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.shadow_jf)
    ShadowLayout shadowJf;

    @BindView(R.id.ll_anim)
    LinearLayout llAnim;
    private ExecutorService mExecutorService;
    private Disposable mdDisposable;
    @BindView(R.id.parent)
    com.rey.material.widget.RelativeLayout parent;
    /**
     * The exercise read from the arguments in initData; each entry of its getList() is one round
     * of three pairs.
     */
    MobanListBean.DataBean data;
    /**
     * Read from the arguments and passed back unchanged to MobanActivity.changeFragment when the
     * last round ends.
     */
    int position;
    /**
     * Score shown in tvJf. doBSEAnim adds 100 to it at the end of each round's animation, and the
     * final value goes to changeFragment.
     */
    int integral;
    /**
     * Index of the current round in data.getList(). It starts at 0 and is only advanced after a
     * round's three matches and its 2000 ms delay.
     */
    int tempPosition = 0;
    /**
     * Every MediaPlayer this fragment creates is added here so that onDestroyView can release any
     * still held; only error sounds remove themselves on completion.
     */
    List<MediaPlayer> mediaPlayerList = new ArrayList<>();
    private WordVoiceBean bean;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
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
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.btn_rl1)
    RelativeLayout btnRl1;
    @BindView(R.id.btn_rl2)
    RelativeLayout btnRl2;
    @BindView(R.id.btn_rl3)
    RelativeLayout btnRl3;
    @BindView(R.id.btn_rl4)
    RelativeLayout btnRl4;
    @BindView(R.id.btn_rl5)
    RelativeLayout btnRl5;
    @BindView(R.id.btn_rl6)
    RelativeLayout btnRl6;
    /**
     * Null until initView runs the injection; it then gets this fragment attached as its view.
     */
    @Inject
    MobanPrensenter prensenter;
    private Rx2Timer rx2Timer;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;

    private List<List<LinkDataBean>> listBean = new ArrayList<>();
    @BindView(R.id.layFrame)
    FrameLayout layFrame;
    public BasePopupWindow.GravityMode horizontalGravityMode = BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR;
    public BasePopupWindow.GravityMode verticalGravityMode = BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR;
    boolean isFinish;
    boolean isEoor;
    /**
     * Lines drawn in the current round. setView removes them from layFrame before building the
     * next round.
     */
    private List<DrawLineView> drawLineViewList = new ArrayList<>();
    /**
     * Number of pairs matched in the current round, from 0 to 3. Both click branches increment it,
     * and the 2000 ms round-end step resets it before the next setView.
     */
    int finishhNum = 0;
    private MediaPlayer mediaPlayer;

    public LXFragment() {
    }

    /**
     * Packs the three values into the arguments Bundle so they survive fragment re-creation;
     * initData reads them back by the same keys. The ints are stored boxed through
     * putSerializable, and Bundle.getInt reads them back as ints.
     */
    public static Fragment newInstance(MobanListBean.DataBean data, int position, int integral) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putSerializable("position", position);
        args.putSerializable("integral", integral);
        LXFragment fragment = new LXFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_lx1;
    }


    @Override
    protected void initView() {
        // Injection has to come before attachView, because prensenter stays null until the
        // component fills it.
        getActivityComponent().inject(this);
        prensenter.attachView(this);
    }

    @Override
    protected boolean setBarEnabled() {
        return false;
    }

    @Override
    public void creatLink(ReportBean bean) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }


    @Override
    public void onFail(String msg, int type) {
    }

    @Override
    public void getMobanList(List<MobanListBean> bean) {

    }

    @Override
    protected void initAutiSoze() {

    }


    @Override
    public void initImmersionBar() {

    }

    /**
     * Reads the arguments, shows the starting score and builds the first round. It needs bound
     * views, because it writes to tvJf and sets a listener on btnBack.
     */
    @Override
    protected void initData() {
        mHandler = new Handler();
        btnBack.setOnClickListener(v -> showCloseDialog());
        Bundle bundle = getArguments();
        position = bundle.getInt("position");
        integral = bundle.getInt("integral");
        data = (MobanListBean.DataBean) bundle.get("data");
        tvJf.setText(integral + "");
        // With a null or empty round list no round is built, so every answer button keeps the
        // state it has in the layout.
        if (data.getList() != null && data.getList().size() > 0) {
            setView(data.getList().get(tempPosition));

        }

    }

    /**
     * Builds one round. Buttons 0–2 form the top row and 3–5 the bottom row, and a top and a
     * bottom button match when their lxBean entries carry the same position tag. Each call
     * replaces every button's click listener, so the listeners always see the current round's
     * listOut.
     */
    final void setView(MobanListBean.DataBean.listBean lx) {
        List<ImageView> image = new ArrayList<>();
        List<TextView> tv = new ArrayList<>();
        List<RelativeLayout> btn = new ArrayList<>();
        // Clears the lines drawn in the previous round; on the first call the list is empty and
        // nothing is removed.
        if (drawLineViewList.size() > 0) {
            for (int i = 0; i < drawLineViewList.size(); i++) {
                layFrame.removeView(drawLineViewList.get(i));
            }
        }
        // The order of btn, tv and image decides the slot: index i of each list belongs to listOut
        // entry i.
        btn.add(btnRl1);
        btn.add(btnRl2);
        btn.add(btnRl3);
        btn.add(btnRl4);
        btn.add(btnRl5);
        btn.add(btnRl6);
        tv.add(tv1);
        tv.add(tv2);
        tv.add(tv3);
        tv.add(tv4);
        tv.add(tv5);
        tv.add(tv6);
        image.add(image1);
        image.add(image2);
        image.add(image3);
        image.add(image4);
        image.add(image5);
        image.add(image6);

        // listOut ends up with the three first sides at indices 0–2 and the three second sides at
        // indices 3–5.
        List<lxBean> listOut = new ArrayList<>();
        List<lxBean> listIn1 = new ArrayList<>();
        List<lxBean> listIn2 = new ArrayList<>();
        MobanListBean.DataBean.itemBean item1 = lx.getItem1();
        MobanListBean.DataBean.itemBean item2 = lx.getItem2();
        MobanListBean.DataBean.itemBean item3 = lx.getItem3();
        // The third argument, 0, 1 or 2, tags which item a side came from. It is the only thing
        // the click handlers compare, so both sides of item2 carry 1.
        lxBean lsItem11 = new lxBean(item1.getType1(), item1.getValue1(), 0);
        lxBean lsItem12 = new lxBean(item2.getType1(), item2.getValue1(), 1);
        lxBean lsItem13 = new lxBean(item3.getType1(), item3.getValue1(), 2);
        lxBean lsItem21 = new lxBean(item1.getType2(), item1.getValue2(), 0);
        lxBean lsItem22 = new lxBean(item2.getType2(), item2.getValue2(), 1);
        lxBean lsItem23 = new lxBean(item3.getType2(), item3.getValue2(), 2);
        listIn1.add(lsItem11);
        listIn1.add(lsItem12);
        listIn1.add(lsItem13);
        listIn2.add(lsItem21);
        listIn2.add(lsItem22);
        listIn2.add(lsItem23);

        // Each row is shuffled on its own, so the matching bottom button is usually not straight
        // below its top button. Example: top order tags [2,0,1], bottom [1,2,0]: top button 0 (tag
        // 2) matches bottom button 4 (tag 2).
        Collections.shuffle(listIn1);
        Collections.shuffle(listIn2);
        listOut.addAll(listIn1);
        listOut.addAll(listIn2);

        //设置文字
        for (int i = 0; i < listOut.size(); i++) {
            // Top-row and bottom-row buttons get different backgrounds, and a match switches them
            // to the matching *_true variants.
            if (i <= 2) {
                btn.get(i).setBackground(getActivity().getResources().getDrawable(R.drawable.bg_line));

            } else {
                btn.get(i).setBackground(getActivity().getResources().getDrawable(R.drawable.bg_line1));

            }
            // Re-enables the buttons that the previous round disabled when they were matched.
            btn.get(i).setClickable(true);
            // Type "1" shows text and hides the image. Type "2" shows the image and hides the text.
            // Any other type sets neither text nor image.
            if (listOut.get(i).getType().equals("1")) {
                tv.get(i).setVisibility(View.VISIBLE);
                image.get(i).setVisibility(View.INVISIBLE);
                tv.get(i).setText(listOut.get(i).getValue());
            } else if (listOut.get(i).getType().equals("2")) {
                ImageView iv = image.get(i);
                iv.setVisibility(View.VISIBLE);
                tv.get(i).setVisibility(View.INVISIBLE);
                GlideUtils.loadImageView(getActivity(), listOut.get(i).getValue(), iv);
            }

        // The lambda needs an effectively final copy of the loop index to know which slot was
        // tapped.
        int finalI = i;
        btn.get(i).setOnClickListener(v -> {
            // Top-row tap. A pair is judged only once both a top and a bottom pick exist, in
            // either order; the bottom branch below mirrors this one.
            if (finalI <= 2) {
                // The latest top tap is the one that pairs, so an earlier pick is dropped.
                topSelect.clear();
                topSelect.add(finalI);
                // No bottom pick yet, so this top pick waits for one.
                if (bomSelect.size() == 0) {
                    return;
                }
                //错误
                if (listOut.get(topSelect.get(0)).getPosition() != listOut.get(bomSelect.get(0)).getPosition()) {
                    // Shake on a miss: the tapped button slides from −10% to +10% of its own
                    // width, 50 ms per run, repeated 3 more times, about 200 ms in all.
                    TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.1f, Animation.RELATIVE_TO_SELF, 0.1f,
                            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
                    RelativeLayout clickedRl = btn.get(finalI);
                    animation.setDuration(50);
                    animation.setRepeatCount(3);
                    clickedRl.startAnimation(animation);
                    MediaPlayer player = MediaPlayer.create(getActivity(), R.raw.error);
                    player.start();
                    // Every player goes into mediaPlayerList so that onDestroyView can release it.
                    // An error sound leaves the list, released, when it ends.
                    mediaPlayerList.add(player);
                    player.setOnCompletionListener(mp -> {
                        mediaPlayerList.remove(mp);
                        mp.release();
                    });
                    // Both picks are dropped after a miss, so the user has to choose a top and a
                    // bottom side again.
                    bomSelect.clear();
                    topSelect.clear();
                    return;
                }

                // A match: both buttons switch to the matched backgrounds and a line joins them.
                RelativeLayout topRl = btn.get(topSelect.get(0));
                RelativeLayout bomRl = btn.get(bomSelect.get(0));
                topRl.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_line_true));
                bomRl.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_line_true1));
                int ll1Left = ll1.getLeft();
                int ll1Top = ll1.getTop();
                int ll1Bottom = ll1.getBottom();
               // Horizontal centre of the button moved out of ll1 into ll1's parent, computed in
               // int and then stored as float. Example: ll1Left 40, left 0, right 101 gives
               // (101+80+0)/2 = 90.
               float  startX = (topRl.getRight()+ll1Left*2+topRl.getLeft())/2;
                int ll2Left = ll2.getLeft();
                int ll2Top = ll2.getTop();
               float endX =( bomRl.getRight()+ll2Left*2+bomRl.getLeft())/2;
                //画线
                DrawLineView drawLineView = new DrawLineView(getActivity());
                // The line runs from the bottom edge of the top row (ll1) to the top edge of the
                // bottom row (ll2), at the centres of the two buttons.
                drawLineView.setLinePosition(startX, ll1Bottom, endX, ll2Top);
                layFrame.addView(drawLineView);
                finishhNum++;
                drawLineViewList.add(drawLineView);

                topSelect.clear();
                bomSelect.clear();
                // Matched buttons stop taking taps, so a side can't be used in a second pair
                // within this round.
                topRl.setClickable(false);
                bomRl.setClickable(false);
                // The success sound stays in mediaPlayerList until onDestroyView releases it.
                MediaPlayer player = MediaPlayer.create(getActivity(), R.raw.right);
                player.start();
                mediaPlayerList.add(player);
                // Only the third match of a round hooks the round-end sequence onto the end of its
                // success sound; the first two matches just play it.
                if (finishhNum == 3) {
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            for (int i = 0; i < btn.size(); i++) {
                                btn.get(i).isClickable();
                            }
                            LogUtils.d("ssssssdfffffffffffff222");
                            // Waits 2000 ms after the success sound before either ending the
                            // exercise or loading the next round.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // True only on the last round. Example: with 3 rounds,
                                    // tempPosition 0 and 1 take the else branch, and 2 takes this
                                    // one.
                                    if (tempPosition == data.getList().size() - 1) {
                                        // Plays the raw resource whose id getRandom returns, with
                                        // the good dialog shown meanwhile.
                                        MediaPlayer  mediaPlayer = MediaPlayer.create(getActivity(), getRandom());
                                        mediaPlayer.start();
                                        mediaPlayerList.add(mediaPlayer);
                                        showGoodDialog();
                                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                // The point animation for the final round starts
                                                // after the random sound ends, and the defen sound
                                                // then plays.
                                                addCart();
                                                MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), R.raw.defen);
                                                mediaPlayer.start();
                                                mediaPlayerList.add(mediaPlayer);
                                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                    @Override
                                                    public void onCompletion(MediaPlayer mp) {
                                                        // A further 2000 ms after the defen sound before the
                                                        // dialog is dismissed and the activity switches.
                                                        mHandler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                if (goodDialog != null)
                                                                    goodDialog.dismiss();
                                                                MobanActivity mobanActivity = (MobanActivity) getActivity();
                                                                if (mobanActivity != null) {
                                                                    // getActivity() may be null once the fragment is
                                                                    // detached, and then no switch happens.
                                                                    mobanActivity.changeFragment(position, integral);
                                                                }
                                                            }
                                                        }, 2000);
                                                    }
                                                });

                                            }
                                        });
                                    } else {
                                        // Reset before setView, so the next round's matches count
                                        // from zero.
                                        finishhNum = 0;
                                        addCart();
                                        if (goodDialog != null)
                                            goodDialog.dismiss();
                                        // Advances the round index and rebuilds all six buttons
                                        // from the next entry; this branch is reached only while
                                        // tempPosition is below the last index, so the get stays
                                        // in range.
                                        tempPosition = tempPosition + 1;
                                        setView(data.getList().get(tempPosition));
                                    }
                                }
                            }, 2000);

                        }
                    });

                }
            } else {
                // Bottom-row tap. It keeps the same steps as the top branch with the roles
                // swapped: the latest bottom pick replaces any earlier one and waits for a top
                // pick.
                LogUtils.d("ssssssdfffffffffffffqqq" + finishhNum);
                bomSelect.clear();
                bomSelect.add(finalI);
                if (topSelect.size() == 0) {
                    return;
                }
                LogUtils.d("ssssssdfffffffffffffwww" + finishhNum);

                // Same item-tag check as in the top branch, with the shake applied to the bottom
                // button that was just tapped.
                if (listOut.get(topSelect.get(0)).getPosition() != listOut.get(bomSelect.get(0)).getPosition()) {
                    TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.1f, Animation.RELATIVE_TO_SELF, 0.1f,
                            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
                    RelativeLayout clickedRl = btn.get(finalI);
                    animation.setDuration(50);
                    animation.setRepeatCount(3);
                    clickedRl.startAnimation(animation);
                    MediaPlayer player = MediaPlayer.create(getActivity(), R.raw.error);
                    player.start();
                    mediaPlayerList.add(player);
                    player.setOnCompletionListener(mp -> {
                        mediaPlayerList.remove(mp);
                        mp.release();
                    });
                    bomSelect.clear();
                    topSelect.clear();
                    return;
                }
                LogUtils.d("ssssssdfffffffffffffeee" + finishhNum);
                RelativeLayout topRl = btn.get(topSelect.get(0));
                RelativeLayout bomRl = btn.get(bomSelect.get(0));
                topRl.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_line_true));
                bomRl.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_line_true1));
                int ll1Left = ll1.getLeft();
                int ll1Top = ll1.getTop();
                int ll1Bottom = ll1.getBottom();
                float  startX = (topRl.getRight()+ll1Left*2+topRl.getLeft())/2;
                 int ll2Left = ll2.getLeft();
                 int ll2Top = ll2.getTop();

                 float endX =( bomRl.getRight()+ll2Left*2+bomRl.getLeft())/2;
                //画线
                DrawLineView drawLineView = new DrawLineView(getActivity());
                // The count is raised before the line is placed. Order doesn't matter here,
                // because the threshold is checked only after the success sound starts.
                finishhNum++;
                drawLineView.setLinePosition(startX, ll1Bottom, endX, ll2Top);
                layFrame.addView(drawLineView);
                drawLineViewList.add(drawLineView);

                bomSelect.clear();
                topSelect.clear();
                topRl.setClickable(false);
                bomRl.setClickable(false);
                MediaPlayer player = MediaPlayer.create(getActivity(), R.raw.right);
                mediaPlayerList.add(player);
                player.start();
                // Third match of the round, reached from the bottom row: runs the same round-end
                // sequence as the top branch.
                if (finishhNum == 3) {
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            LogUtils.d("ssssssdfsdawwwwwdad");
                            for (int i = 0; i < btn.size(); i++) {
                                btn.get(i).isClickable();
                            }
                            LogUtils.d("ssssssdfffffffffffff11");
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (tempPosition == data.getList().size() - 1) {
                                        MediaPlayer  mediaPlayer = MediaPlayer.create(getActivity(), getRandom());
                                        mediaPlayer.start();
                                        mediaPlayerList.add(mediaPlayer);
                                        showGoodDialog();
                                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                addCart();
                                                MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), R.raw.defen);
                                                mediaPlayer.start();
                                                mediaPlayerList.add(mediaPlayer);
                                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                    @Override
                                                    public void onCompletion(MediaPlayer mp) {
                                                        mHandler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                if (goodDialog != null)
                                                                    goodDialog.dismiss();
                                                                MobanActivity mobanActivity = (MobanActivity) getActivity();
                                                                if (mobanActivity != null) {
                                                                    mobanActivity.changeFragment(position, integral);
                                                                }
                                                            }
                                                        }, 2000);
                                                    }
                                                });

                                            }
                                        });
                                    } else {
                                        finishhNum = 0;
                                        addCart();
                                        if (goodDialog != null)
                                            goodDialog.dismiss();
                                        tempPosition = tempPosition + 1;
                                        setView(data.getList().get(tempPosition));
                                    }
                                }
                            }, 2000);

                        }
                    });

                }
            }
        });
        }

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
    protected void AudioCompletion(int i) {

    }

    /**
     * Hold at most one slot index each: the pending top pick (0–2) and bottom pick (3–5). Each new
     * tap replaces the old one, and both are cleared after every judged pair.
     */
    private List<Integer> topSelect = new ArrayList<>();
    private List<Integer> bomSelect = new ArrayList<>();


    @Override
    public void onDestroyView() {
        // The delayed steps would run after the activity is gone, so they are dropped here.
        mHandler.removeCallbacksAndMessages(null);
        // Releases every player still kept, including ones still playing. Null entries are
        // skipped.
        for (int i = 0; i < mediaPlayerList.size(); i++) {
            if (mediaPlayerList.get(i) != null) {
                mediaPlayerList.get(i).release();
            }
        }
        super.onDestroyView();
    }

    /**
     * Keeps the latest non-null bean; a null result leaves the earlier one in place.
     */
    @Override
    public void getWordVoice(WordVoiceBean bean) {
        if (bean != null) {
            this.bean = bean;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The executor is shut down only if one was set; shutdownNow also interrupts running
        // tasks.
        if (mExecutorService != null) {
            mExecutorService.shutdownNow();
        }
    }


    /**
     * Measures the curve built in doBSEAnim; the update listener reads positions from it on every
     * frame.
     */
    private PathMeasure mPathMeasure;

    /**
     * Shows the point badge (llAnim) and moves it upward while it fades, then hands off to
     * doBSEAnim. It is called once per finished round, so each round adds 100 points.
     */
    final void addCart() {
        llAnim.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        // Fades from fully opaque to transparent over the same 800 ms as the upward move, so both
        // finish together.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(800);
        //属性的含义：如果此动画(如平移动画)是父容器Layout的子view执行的
        // 则设置 Animation.RELATIVE_TO_SELF;Animation.RELATIVE_TO_SELF
        // 而父容器执行的动画，就设置Animation.RELATIVE_TO_PARENT;Animation.RELATIVE_TO_PARENT
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, -3F
        );
        // The badge rises by three times its own height, since the Y target −3 is relative to
        // self.
        translateAnimation.setDuration(800);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        // Keeps the badge faded and raised after the 800 ms, instead of snapping it back into
        // view.
        animationSet.setFillAfter(true);
        llAnim.startAnimation(animationSet);
        // The listener is added after startAnimation. It still gets onAnimationEnd, because a view
        // animation only begins on a later draw pass.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Starts the flying icon from the badge's laid-out position toward the score text.
                doBSEAnim(llAnim, tvJf);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    //属性动画：积分图标沿贝塞尔曲线从起点控件移动到终点控件

    private float[] mCurrentPosition = new float[2];

    /**
     * Flies a new icon along a quadratic curve from start to end, then adds 100 to integral and
     * updates tvJf. All coordinates are turned from window positions into parent's own by
     * subtracting parent's window location, because the icon is a child of parent.
     */
    private void doBSEAnim(final View start, final View end) {

        final ImageView goods = new ImageView(getActivity());
        goods.setImageDrawable(getResources().getDrawable(R.drawable.icon_jf));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A new icon is added on every call. It is only hidden at the end, so it stays a child of
        // parent afterwards.
        parent.addView(goods, params);

        int[] parentLoc = new int[2];
        // Window position of parent; it is subtracted from the start and end window positions
        // below.
        parent.getLocationInWindow(parentLoc);

//起点坐标
        int startLoc[] = new int[2];
        start.getLocationInWindow(startLoc);

//终点坐标
        int endLoc[] = new int[2];
        end.getLocationInWindow(endLoc);

//起始点：起点控件位置-父布局位置+控件宽度的一半
        float startX = startLoc[0] - parentLoc[0] + start.getWidth() / 2;

//起始点：起点控件位置-父布局位置+控件高度的一半，再上移三倍动画图片的高度
        float startY = startLoc[1] - parentLoc[1] + start.getHeight() / 2 - imageAnim.getHeight() * 3;

//终点：终点控件位置-父布局位置+控件宽度的五分之一
        float toX = endLoc[0] - parentLoc[0] + end.getWidth() / 5;
        // The end point is the top edge of the score text, a fifth of its width in. Example: end
        // at window x 500 with width 100, parent at x 0, gives toX 520.
        float toY = endLoc[1] - parentLoc[1];

//开始绘制贝塞尔曲线
        Path path = new Path();
//移动到起始点（贝塞尔曲线的起点）
        path.moveTo(startX, startY);
//使用二阶贝塞尔曲线
        path.quadTo((startX + toX) / 2, startY, toX, toY);
//mPathMeasure为路径测量（PathMeasure）
        mPathMeasure = new PathMeasure(path, false);

//属性动画实现（从0到贝塞尔曲线的长度之间进行动画）
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        // The animated value runs from 0 to the curve's length in 1000 ms. The control point sits
        // at mid-x on the start height, so the icon first moves level and then bends toward the
        // score. Example: start (100,400), end (300,50) gives control (200,400).
        valueAnimator.setDuration(1000);

// 匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());
        // On each frame the distance travelled becomes a point on the curve, and the icon is moved
        // there.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
// 当前在曲线上走过的距离
                float value = (Float) animation.getAnimatedValue();

// 获取当前距离对应的坐标点，填充到mCurrentPosition
                mPathMeasure.getPosTan(value, mCurrentPosition, null);

// 图标移动到该坐标
                goods.setTranslationX(mCurrentPosition[0]);
                // The translations place the icon by parent's coordinates, which is why the curve
                // was built in those coordinates.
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
// 积分加100并隐藏图标
                integral += 100;
                // integral is also what the last round passes to changeFragment, so the displayed
                // score and the passed score come from the same field.
                tvJf.setText(integral + "");
                // GONE hides the icon and takes it out of layout, but it stays a child of parent.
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
