/*
 * Runs one lesson link as a sequence of steps. It shows a splash with the link's icon and name,
 * fetches the step list through the presenter, and places one fragment per step in layFrame. Two
 * events race to start step 0: the splash ending (after the link's audio finishes, or after about
 * one second) and getMobanList delivering the list. Whichever comes last starts the step, and
 * isFirst stops a second start. start picks each step's fragment by its type string, and
 * changeFragment(int, int) moves to the next step, or to LinkFinishFragment after the last,
 * carrying jf along. Players and the splash timer are kept in fields so onDestroy can release
 * them.
 */
package com.solradex.aik.ui.activitys;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.transition.Transition;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solradex.aik.R;
import com.solradex.aik.base.BaseActivity;
import com.solradex.aik.bean.ClassLinkListBean;
import com.solradex.aik.bean.MobanListBean;
import com.solradex.aik.bean.ReportBean;
import com.solradex.aik.bean.WordVoiceBean;
import com.solradex.aik.mvp.Presenter.MobanPrensenter;
import com.solradex.aik.mvp.View.MoBanContract;
import com.solradex.aik.ui.fragment.moban.CardFragment;
import com.solradex.aik.ui.fragment.moban.LXFragment;
import com.solradex.aik.ui.fragment.moban.LinkFinishFragment;
import com.solradex.aik.ui.fragment.moban.ListenWordFragment;
import com.solradex.aik.ui.fragment.moban.ListenWordFragment2;
import com.solradex.aik.ui.fragment.moban.PictureFromWordFragment;
import com.solradex.aik.ui.fragment.moban.VideoDDFragment;
import com.solradex.aik.ui.fragment.moban.VideoFragment;
import com.solradex.aik.ui.fragment.moban.WordFYFragment;
import com.solradex.aik.ui.fragment.moban.WordFromPictureFragment;
import com.solradex.aik.ui.fragment.moban.WordGDFragment;
import com.solradex.aik.ui.fragment.moban.WordGDFragment2;
import com.solradex.aik.utils.GlideUtils;
import com.solradex.aik.utils.LogUtils;
import com.solradex.aik.utils.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Implements MoBanContract.View so the presenter can return the step list to getMobanList; the
 * other view callbacks do nothing here.
 */
public class MobanActivity extends BaseActivity implements MoBanContract.View, CustomAdapt {
    @BindView(R.id.rl_splash)
    @Nullable
    RelativeLayout rl_splash;
    @BindView(R.id.layFrame)
    @Nullable
    FrameLayout layFrame;
    @BindView(R.id.iv_splash)
    @Nullable
    RelativeLayout iv_splash;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.iv_icon)
    @Nullable
    ImageView iv_icon;
    /**
     * Holds the commondity_type extra; -1 means the extra was absent, in which case no splash
     * setup runs and the first step starts as soon as the list arrives.
     */
    private int type;
    private Boolean noPlay = true;
    /**
     * Passed into every step fragment; it starts from the integral extra when given and is
     * replaced on each changeFragment(int, int) call.
     */
    private int jf = 0;
    private ArrayList<TextView> tabList = new ArrayList<>();
    private ArrayList<ImageView> imgList = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    public static final String TRANSITION = "TRANSITION";
    public static final String IMG_TRANSITION = "IMG_TRANSITION";
    /**
     * The fragment now shown in layFrame; it is hidden before the next one is shown.
     */
    public Fragment curFragment;
    private boolean isTransition;
    private Transition transition;

    OrientationUtils orientationUtils;
    private RxPermissions rxPermissions;

    private Disposable mdDisposable, mdDisposable1;
    private Button play;
    private Button pause;
    private Button stop;
    private MediaRecorder mMediaRecorder;
    private SurfaceHolder surfaceHolder;
    private MediaPlayer player;
    private File mRecorderFile;
    private long startRecorderTime, stopRecorderTime;
    private boolean mIsPlaying = false;
    private MediaPlayer mediaPlayer;
    /**
     * Every player made by playrecorder is kept here so onDestroy can release all of them.
     */
    private List<MediaPlayer> mediaPlayerList = new ArrayList<>(); // 播放
    private Handler mHandler1;
    /**
     * Created in initData and stopped with shutdownNow in onDestroy, which interrupts a running
     * task and drops queued ones.
     */
    private ExecutorService mExecutorService;
    @Inject
    MobanPrensenter prensenter;
    /**
     * Id of the link, used to request its steps and passed on to LinkFinishFragment.
     */
    private String linkId;
    /**
     * Steps in display order; null until getMobanList receives a non-null list.
     */
    private List<MobanListBean> mData;
    /**
     * True while the next start call may show a fragment; start clears it and changeFragment(int,
     * int) sets it before moving on, so a repeated start for the same step is ignored.
     */
    private boolean isFirst = true;
    private int integral;

    @Override
    protected void initView() {
        // Injection must come before attachView, since prensenter stays null until then.
        getActivityComponent().inject(this);
        prensenter.attachView(this);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Keeps the screen from turning off while this window is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_moban;
    }

    @Override
    protected void setImmersionBar() {
    }

    @Override
    protected void initData() {

        rxPermissions = new RxPermissions(this);
        // The link extra is required, because data.get_id() below dereferences it.
        ClassLinkListBean data = (ClassLinkListBean) getIntent().getSerializableExtra("link_dta");
        type = getIntent().getIntExtra("commondity_type", -1);
        linkId = data.get_id();
        integral = getIntent().getIntExtra("integral", -1);
        // -1 stands for no integral extra, so in that case jf keeps its initial 0.
        if (integral != -1) {
            jf = integral;
        }
        mExecutorService = Executors.newSingleThreadExecutor();
        if (type != -1) {
            iv_splash.setBackground(getResources().getDrawable(R.drawable.video_splash));
            // A non-empty icon URL wins; otherwise the type picks a built-in drawable, and types
            // outside 0 to 5 leave the icon as the layout set it.
            if (data.getIcon() != null && !data.getIcon().isEmpty()) {
                GlideUtils.loadImageView(this, data.getIcon(), iv_icon);
            } else {
                switch (type) {
                    case 0:
                        iv_icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_video));
                        break;

                    case 1:
                        iv_icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_word));
                        break;
                    case 2:
                        iv_icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_speaking));
                        break;
                    case 3:
                        iv_icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_quize));
                        break;
                    case 4:
                        iv_icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_practice));
                        break;
                    case 5:
                        iv_icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_report));
                        break;
                }
            }
            // With audio, the splash ends when playback completes; without it, a timer ends it.
            if (data.getAudio() != null && !data.getAudio().isEmpty()) {
                playrecorder(data.getAudio());
            } else {
                // intervalRange(0, 2, 0, 1, SECONDS) emits 0 at once and 1 after one second, then
                // completes, so the splash stays for about one second.
                mdDisposable1 = Flowable.intervalRange(0, 2, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {

                            }
                        }).doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                LogUtils.d("ssssssssssssssssss22");
                                rl_splash.setVisibility(View.GONE);
                                layFrame.setVisibility(View.VISIBLE);
                                // The first step starts here if getMobanList has already delivered
                                // a non-empty list by the time the splash ends; otherwise
                                // getMobanList starts it when the list arrives.
                                if (mData != null) {
                                    if (mData != null && mData.size() > 0) {
                                        start(mData.get(0).getData(), 0, mData.get(0).getType(), jf);
                                    }
                                    LogUtils.d("DSSSSSSSSSSSSSSSSS");
                                }

                            }
                        }).subscribe();
            }

            // The title is shown only for a known type, together with the rest of the splash
            // setup.
            tv.setText(data.getName());
        }
        // Requested even when type is -1, where no splash runs and the result starts the first step.
        prensenter.getMobanList(linkId);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Disposing the timer first keeps its completion action from touching views after destroy;
     * then the players and videos are released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mdDisposable1 != null) {
            mdDisposable1.dispose();
        }

        mExecutorService.shutdownNow();
        // Releases every player playrecorder created, including one whose setup failed.
        for (int i = 0; i < mediaPlayerList.size(); i++) {
            if (mediaPlayerList.get(i) != null) {
                mediaPlayerList.get(i).release();
            }

        }
        // Releases every video held by GSYVideoManager.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onFail(String title, int type) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void creatLink(ReportBean reportBean) {

    }

    @Override
    public void getWordVoice(WordVoiceBean wordVoiceBean) {

    }

    /**
     * Stores the list, and a null list keeps any earlier one. The first step starts here when the
     * splash has already ended or never ran (type -1); otherwise the splash end starts it.
     */
    @Override
    public void getMobanList(List<MobanListBean> list) {
        if (list != null) {
            mData = list;
            // Example: with type 1 and the splash still showing, nothing starts here and the
            // splash end calls start; if the splash is already gone, step 0 starts at once.
            if ((type == -1 || rl_splash.getVisibility() == View.GONE) && list.size() > 0) {
                rl_splash.setVisibility(View.GONE);
                layFrame.setVisibility(View.VISIBLE);
                start(list.get(0).getData(), 0, list.get(0).getType(), jf);
            }
        }
    }

    /**
     * Starts the step at pos; pos must be a valid index into mData, since it is used without a
     * range check.
     */
    public void forData(int pos, int jf) {
        if (mData != null) {
            start(mData.get(pos).getData(), pos, mData.get(pos).getType(), jf);
        }
    }

    /**
     * AndroidAutoSize scales this screen by its height instead of its width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * Design height in dp that AndroidAutoSize maps onto the real screen height for this activity.
     */
    @Override
    public float getSizeInDp() {
        return 360;
    }

    /**
     * Shows the fragment for one step, built from the step data, its index and jf. It acts only
     * while isFirst is set; word_writing or an unmatched type shows nothing, yet isFirst is still
     * cleared, so nothing more starts until changeFragment(int, int) sets it again.
     */
    private void start(MobanListBean.DataBean data, int pos, String type, int jf) {
        if (isFirst) {
            switch (type) {
                case "video_guide":
                    changeFragment(VideoDDFragment.newInstance(data, pos, jf), R.id.layFrame);
                    break;
                case "word_pronounciation":
                    changeFragment(WordFYFragment.newInstance(data, pos, jf), R.id.layFrame);
                    break;
                case "word_follow":
                    changeFragment(WordGDFragment.newInstance(data, pos, jf), R.id.layFrame);
                    break;
                case "word_follow_2":
                    changeFragment(WordGDFragment2.newInstance(data, pos, jf), R.id.layFrame);
                    break;
                case "word_writing":
                    break;
                case "matching":
                    changeFragment(LXFragment.newInstance(data, pos, jf), R.id.layFrame);
                    break;
                case "listen_word":
                    changeFragment(ListenWordFragment.newInstance(data, pos, jf), R.id.layFrame);
                    break;
                case "listen_word_2":
                    changeFragment(ListenWordFragment2.newInstance(data, pos, jf), R.id.layFrame);
                    break;
                case "children_song_mp4":
                    changeFragment(VideoFragment.newInstance(data, pos, jf), R.id.layFrame);
                    break;
                case "choose_picture_from_word":
                    changeFragment(PictureFromWordFragment.newInstance(data, pos, jf), R.id.layFrame);
                    break;
                case "choose_word_from_picture":
                    changeFragment(WordFromPictureFragment.newInstance(data, pos, jf), R.id.layFrame);
                    break;
                case "flip_card":
                    changeFragment(CardFragment.newInstance(data, pos, jf), R.id.layFrame);
                    break;



            }
            isFirst = false;
        }

    }

    /**
     * Advances past the step at pos: it stores the new jf and starts pos + 1, or shows
     * LinkFinishFragment with linkId, type and jf after the last step. Example: with 3 steps, pos
     * 1 starts step 2, and pos 2 finishes the link. Nothing happens while mData is null.
     */
    public void changeFragment(int pos, int jf) {
        if (mData != null) {
            this.jf = jf;
            if (pos < mData.size() - 1) {

                // Sets isFirst again, since start would otherwise ignore this call.
                isFirst = true;
                forData(pos + 1, jf);
            } else {

                changeFragment(LinkFinishFragment.newInstance(linkId, type, jf), R.id.layFrame);
            }
        }

    }

    /**
     * Hides the current fragment and shows the new one in container id, all in one transaction.
     */
    private void changeFragment(Fragment fragment, int id) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (curFragment != null) {
            transaction.hide(curFragment);
        }

        // A fragment that is already added is only shown; a new one replaces whatever the
        // container holds.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.replace(id, fragment).
                    show(fragment);
        }
        // commitAllowingStateLoss does not throw when the state has already been saved, for
        // example while the activity is in the background, but the change may then be lost on
        // restore.
        transaction.commitAllowingStateLoss();
        // Set at once, although the transaction itself runs later on the main thread.
        curFragment = fragment;
    }

    /**
     * Plays the link's splash audio from path and ends the splash when playback finishes or fails.
     */
    public void playrecorder(String path) {
        try {
            mediaPlayer = new MediaPlayer();
            // Added before setDataSource, so onDestroy releases it even if setup throws.
            mediaPlayerList.add(mediaPlayer);
            //设置音频文件
            mediaPlayer.setDataSource(path);
            //准备播放
            mediaPlayer.prepareAsync();
            // prepareAsync returns at once; this listener starts playback when preparation is
            // done.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //开始播放
                    mp.start();

                }
            });
            //监听声音播放完毕
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    rl_splash.setVisibility(View.GONE);
                    layFrame.setVisibility(View.VISIBLE);
                    // Starts step 0 if the list is already here; otherwise getMobanList starts it,
                    // because the splash is now gone.
                    if (mData != null) {
                        if (mData != null) {
                            if (mData != null && mData.size() > 0) {
                                start(mData.get(0).getData(), 0, mData.get(0).getType(), jf);
                            }
                        }
                    }
                }
            });
            //监听声音播放异常
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                // Returning false leaves the error unhandled, so the completion listener is called
                // and the splash ends as it would after the sound.
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    ToastUtils.showShort("播放失败");
                    return false;
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
            // No sound to wait for: the splash ends, and getMobanList starts the first step.
            rl_splash.setVisibility(View.GONE);
            layFrame.setVisibility(View.VISIBLE);
        }
    }


}
