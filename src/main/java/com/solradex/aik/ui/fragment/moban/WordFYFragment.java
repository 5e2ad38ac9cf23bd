/*
 * Runs a timed word drill: each item of the list from the arguments is shown in turn, as text or
 * as an image, while its spoken audio is fetched through the presenter and played. When a word's
 * audio finishes, a coin flies into the points counter and adds 100, and a countdown of about four
 * seconds starts. When the countdown ends, it either shows the next item and requests that item's
 * audio, or, on the last item, plays a praise sound and a score sound and then hands the page
 * position and points back to the hosting activity. The countdown Disposable, the item index
 * tempPosition and the points total are shared by the audio callback, the back button and
 * doContinue. Each MediaPlayer created is kept in a list, so all of them can be released when the
 * view is destroyed.
 */
package com.solradex.aik.ui.fragment.moban;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.media.MediaPlayer;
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
import com.solradex.aik.utils.ToastUtils;
import com.solradex.aik.utils.rx.Rx2Timer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Acts as the presenter's view. Of the contract callbacks, only getWordVoice does anything, and it
 * drives the whole item sequence.
 */
public class WordFYFragment extends BaseMobanFragment implements MoBanContract.View {
    @BindView(R.id.ll_image)
    RelativeLayout llImage;
    @BindView(R.id.btn_voice)
    RelativeLayout btn_voice;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @Inject
    MobanPrensenter prensenter;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.shadow_jf)
    ShadowLayout shadowJf;
    @BindView(R.id.ll_anim)
    LinearLayout llAnim;
    @BindView(R.id.image_anim)
    ImageView imageAnim;
    /**
     * Holds every player this fragment creates, including replay taps and the closing sounds, so
     * onDestroyView can release them all. Nothing is ever removed, so the list grows for as long
     * as the drill runs.
     */
    List<MediaPlayer> mediaPlayerList = new ArrayList<>();
    boolean isPlayGoodJob;
    private MediaPlayer mediaPlayer;
    private MobanListBean.DataBean data;
    private WordVoiceBean bean;
    /**
     * Page position from the arguments, passed unchanged to changeFragment once the last item is
     * done.
     */
    private int position;
    /**
     * Points shown in tvJf. The value starts at the one from the arguments and grows by 100 at the
     * end of each coin flight; changeFragment receives the value as it stands at that moment.
     */
    private int integral;
    /**
     * The running countdown. Each new countdown disposes the previous one first, and both the back
     * button and onDestroyView dispose it.
     */
    private Disposable disposable;
    private boolean isFinish = false;
    /**
     * Index into data.getList() of the item on screen. It only moves forward, by one at each
     * countdown end that is not on the last item.
     */
    int tempPosition = 0;
    private Rx2Timer rx2Timer;
    private Disposable mdDisposable;

    /**
     * The keys here must match the ones read back in initData, including the misspelled
     * "posiiton". The ints are stored boxed by putSerializable and read back with getInt, which
     * unboxes them.
     */
    public static Fragment newInstance(MobanListBean.DataBean bean, int posiiton, int integral) {
        Bundle args = new Bundle();
        args.putSerializable("data", bean);
        args.putSerializable("posiiton", posiiton);
        args.putSerializable("integral", integral);
        WordFYFragment fragment = new WordFYFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Injection must happen before attachView so that prensenter is set. mHandler is created
        // here because the last-item sequence posts its final step through it.
        getActivityComponent().inject(this);
        prensenter.attachView(this);
        // Leaving opens the close dialog and stops the countdown, so the sequence cannot advance
        // behind the dialog.
        btnBack.setOnClickListener(v -> {
            showCloseDialog();
            if (disposable != null)
                disposable.dispose();
        });
        mHandler = new Handler();
    }

    /**
     * Restarts a full countdown for the current item rather than resuming a partial one. A
     * countdown that the word's end started behind the dialog is replaced, not doubled.
     */
    @Override
    protected void doContinue() {
        if (disposable != null)
            disposable.dispose();
        // Emits five ticks one second apart, the first at once, so completion comes about four
        // seconds after subscribing. Only completion matters, and doOnComplete sits after
        // observeOn, so its view and player work runs on the main thread.
        disposable = Flowable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Takes the same end-of-item branch as the countdown in getWordVoice,
                        // except that here no second coin animation runs when the praise clip
                        // ends.
                        if (tempPosition == data.getList().size() - 1) {
                            disposable.dispose();
                            // The praise clip is the raw resource that getRandom returns. It is
                            // started at once, and the good dialog opens alongside it.
                            MediaPlayer goodMediaPlayer = MediaPlayer.create(getActivity(), getRandom());
                            goodMediaPlayer.start();
                            mediaPlayerList.add(goodMediaPlayer);
                            showGoodDialog();
                            goodMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    MediaPlayer defenMediaPlayer = MediaPlayer.create(getActivity(), R.raw.defen);
                                    defenMediaPlayer.start();
                                    mediaPlayerList.add(defenMediaPlayer);
                                    defenMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            // The 1500 ms delay keeps the good dialog on screen
                                            // after the score clip ends and before the activity
                                            // switches pages. If the fragment has no activity by
                                            // then, the switch is skipped.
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
                                        }
                                    });
                                }
                            });
                        } else {
                            // Advancing renders the next item and asks for its audio. The
                            // presenter's getWordVoice callback then restarts the chain for that
                            // item.
                            tempPosition++;
                            MobanListBean.DataBean.listBean listBean = data.getList().get(tempPosition);
                            setView(listBean.getType(), listBean.getValue(), listBean.getWord());
                            prensenter.getWordVoice(listBean.getWord());
                        }
                    }
                }).subscribe();
    }

    /**
     * Type "1" shows the word as text and hides the image. Any other type hides the text and loads
     * value into image through GlideUtils with center crop. A null type throws a
     * NullPointerException, because equals is called on it.
     */
    public void setView(String type, String value, String word) {

        if (type.equals("1")) {
            image.setVisibility(View.GONE);
            tv.setText(word);
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            RequestOptions myOptions = new RequestOptions()
                    .centerCrop();
            GlideUtils.loadImageViewOptions(getActivity(), myOptions, value, image);
        }
    }

    /**
     * Audio address of the latest word. It stays empty until the first getWordVoice arrives, so
     * early taps on the voice button do nothing.
     */
    private String audioUrl = "";
    private ExecutorService mExecutorService;

    @Override
    protected void initData() {
        // Each tap builds a new player, prepares it asynchronously and starts it when ready, so
        // quick taps can overlap. An IOException from setDataSource is only printed.
        btn_voice.setOnClickListener(v -> {

            if (!TextUtils.isEmpty(audioUrl)) {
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
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        mExecutorService = Executors.newSingleThreadExecutor();
        // getArguments must return the bundle built by newInstance; without one, the getInt below
        // throws a NullPointerException.
        Bundle bundle = getArguments();
        position = bundle.getInt("posiiton");
        integral = bundle.getInt("integral");
        data = (MobanListBean.DataBean) bundle.get("data");
        tvJf.setText(integral + "");
        // An absent or empty list leaves the screen blank and starts nothing, because the whole
        // chain begins with this first voice request.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            MobanListBean.DataBean.listBean listBean = data.getList().get(tempPosition);
            setView(listBean.getType(), listBean.getValue(), listBean.getWord());
            prensenter.getWordVoice(listBean.getWord());
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_word_fy;
    }

    @Override
    public void initImmersionBar() {

    }


    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    protected boolean setBarEnabled() {
        return false;
    }

    @Override
    public void onFail(String msg, int type) {

    }

    @Override
    protected void initAutiSoze() {
    }


    @Override
    protected void recordFinish(String filePath) {

    }

    @Override
    protected void recording(int value) {

    }

    @Override
    protected void AudioCompletion(int type) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void getMobanList(List<MobanListBean> list) {

    }

    /**
     * A null bean is ignored, which stops the sequence at the current item. Otherwise the audio
     * address is kept for replay and played once prepared, and its completion starts the coin
     * animation and the countdown to the next item.
     */
    @Override
    public void getWordVoice(WordVoiceBean bean) {

        if (bean != null) {
            audioUrl = bean.getAudio();
            try {
                MediaPlayer mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setDataSource(bean.getAudio());
                mediaPlayerList.add(mMediaPlayer);
                mMediaPlayer.prepareAsync();
                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                // Returning true marks the error as handled, so the completion listener does not
                // run. After a failed clip there is no coin, no countdown and no advance, and the
                // drill stays on this item.
                mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        ToastUtils.showShort("单词音频失败");
                        return true;
                    }
                });
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        addCart();
                        // A countdown that continue started while the word played is replaced.
                        if (disposable != null)
                            disposable.dispose();
                        // As in doContinue, disposing first guarantees a single countdown, and
                        // completion arrives about four seconds after the word ends.
                        disposable = Flowable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .doOnNext(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                    }
                                }).doOnComplete(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        // On the last item the countdown stops and the praise clip
                                        // plays with the good dialog. When that clip ends, a
                                        // second coin animation adds another 100 while the score
                                        // clip plays. When the score clip ends and 1500 ms more
                                        // pass, the dialog closes and the activity receives
                                        // integral.
                                        if (tempPosition == data.getList().size() - 1) {
                                            disposable.dispose();
                                            MediaPlayer goodMediaPlayer = MediaPlayer.create(getActivity(), getRandom());
                                            goodMediaPlayer.start();
                                            mediaPlayerList.add(goodMediaPlayer);
                                            showGoodDialog();
                                            goodMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    addCart();
                                                    MediaPlayer defenMediaPlayer = MediaPlayer.create(getActivity(), R.raw.defen);
                                                    defenMediaPlayer.start();
                                                    mediaPlayerList.add(defenMediaPlayer);
                                                    defenMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                        @Override
                                                        public void onCompletion(MediaPlayer mp) {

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
                                                        }
                                                    });
                                                }
                                            });
                                        } else {
                                            // Example: a three-item list moves 0 to 1 and then 1
                                            // to 2 here. The countdown that ends on index 2 takes
                                            // the last-item branch instead.
                                            tempPosition = tempPosition + 1;
                                            MobanListBean.DataBean.listBean listBean = data.getList().get(tempPosition);
                                            setView(listBean.getType(), listBean.getValue(), listBean.getWord());
                                            prensenter.getWordVoice(listBean.getWord());
                                        }

                                    }
                                }).subscribe();
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void creatLink(ReportBean bean) {

    }

    /**
     * Shuts down the executor created in initData and releases all GSYVideoManager videos.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mExecutorService.shutdownNow();
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Disposing the countdown before super stops its completion from touching views after they are
     * gone. Every collected player is released, including ones still preparing or playing.
     */
    @Override
    public void onDestroyView() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        for (int i = 0; i < mediaPlayerList.size(); i++) {
            if (mediaPlayerList.get(i) != null)
                mediaPlayerList.get(i).release();
        }
        super.onDestroyView();

    }

    /**
     * Fades llAnim out over 800 ms while moving it up by three times its own height, and then
     * starts the coin flight from llAnim to tvJf when that set ends.
     */
    private void addCart() {
        llAnim.setVisibility(View.VISIBLE);
        //组合动画 位移 下坠
        AnimationSet animationSet = new AnimationSet(true);
        //渐变动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(800);
        //位移动画
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -3f
        );
        translateAnimation.setDuration(800);
        //将渐变和位移添加到组合动画
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        //动画结束之后停留在结束位置
        animationSet.setFillAfter(true);
        llAnim.startAnimation(animationSet);
        //动画监听
        animationSet.setAnimationListener(new Animation.AnimationListener() {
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

    //    动画核心
    private void doBSEAnim(View start, View end) {
        // A new coin image is added to parent for each flight. With wrap-content params and no
        // rules, it sits at parent's top-left, so translation values equal coordinates inside
        // parent. This local image shadows the image field.
        ImageView image = new ImageView(getActivity());
        image.setImageDrawable(getResources().getDrawable(R.drawable.icon_jf));
        //确定小球位置大小
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.addView(image, layoutParams);

//       开始位移贝塞尔动画
        int[] parentLoc = new int[2];
        parent.getLocationInWindow(parentLoc);

        int startLoc[] = new int[2];
        start.getLocationInWindow(startLoc);
        int endLoc[] = new int[2];
        end.getLocationInWindow(endLoc);

        // Subtracting parent's window location from each view's window location makes every point
        // parent-relative, and the halved sizes use integer division. Example: start at window
        // (40, 900), size 200 by 80, parent at (0, 100), imageAnim height 50 gives startx 40 + 100
        // = 140 and starty 800 + 40 - 150 = 690. The end point is one fifth across end, at its top
        // edge.
        float startx = startLoc[0] - parentLoc[0] + start.getWidth() / 2;
        float starty = startLoc[1] - parentLoc[1] + start.getHeight() / 2 - imageAnim.getHeight() * 3;
        float endx = endLoc[0] - parentLoc[0] + end.getWidth() / 5;
        float endy = endLoc[1] - parentLoc[1];
        //开始绘制贝塞尔曲线;
        Path path = new Path();
        //移动到起始点.
        path.moveTo(startx, starty);
        //使用二次贝塞尔曲线
        path.quadTo((startx + endx) / 2, starty, endx, endy);
        // The quadTo control point shares starty and sits halfway across, so the coin leaves level
        // and then curves toward the end. For example, start (140, 690) and end (300, 20) give
        // control (220, 690).
        mPathMeasure = new PathMeasure(path, false);

        // Animating the distance along the curve from 0 to its full length, linearly over 1 s,
        // moves the coin at a constant speed along the path.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // 获取当前点坐标封装到mCurrentPosition
                // boolean getPosTan(float distance, float[] pos, float[] tan) ：
                // 传入一个距离distance(0<=distance<=getLength())，然后会计算当前距
                // 离的坐标点和切线，pos会自动填充上坐标。
                mPathMeasure.getPosTan(value, mCurrentPosition, null);//mCurrentPosition此时就是当前小球的坐标
                // getPosTan has filled mCurrentPosition with the parent-relative point for this
                // distance, which is applied as translation from the top-left.
                image.setTranslationX(mCurrentPosition[0]);
                image.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Each finished flight adds exactly 100 points and shows the new total. The coin
                // is set to GONE but stays attached to parent.
                integral = integral + 100;
                tvJf.setText(integral + "");
                image.setVisibility(View.GONE);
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
     * Used by doBSEAnim's update callback: the curve currently being measured and a two-element
     * buffer that is reused for its current point.
     */
    private PathMeasure mPathMeasure;
    private float[] mCurrentPosition = new float[2];

}
