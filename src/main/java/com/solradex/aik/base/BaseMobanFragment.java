/*
 * Base fragment that caches its inflated root view, binds views with ButterKnife, and gives
 * subclasses a short microphone recording and audio playback. Each onCreateView creates a fresh
 * single-thread executor, then calls initAutiSoze and subscribes to RxBus close and continue
 * events. onActivityCreated then calls initView and initData. Recorder start and stop tasks run in
 * order on that executor and share mMediaRecorder under the fragment's lock, while a one-second
 * timer on the main thread reports progress and ends the recording. Playback uses one MediaPlayer
 * guarded by mIsPlaying, and results return through the abstract callbacks.
 */
package com.solradex.aik.base;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.solradex.aik.R;
import com.solradex.aik.base.Component.ActivityComponent;
import com.solradex.aik.base.Component.ActivityComponentFactory;
import com.solradex.aik.bean.RxBusBean;
import com.solradex.aik.common.Constants;
import com.solradex.aik.utils.LogUtils;
import com.solradex.aik.utils.ToastUtils;
import com.solradex.aik.utils.dialog.CloseDialog;
import com.solradex.aik.utils.dialog.GoodDialog;
import com.solradex.aik.utils.rx.RxBus;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public abstract class BaseMobanFragment extends SimpleImmersionFragment implements View.OnClickListener {

    protected Context mContext;
    private ActivityComponent activityComponent;
    protected View mRootView;
    /**
     * Replaced on each showCloseDialog call, so a continue event dismisses only the most recently
     * shown dialog.
     */
    private CloseDialog closeDialog;

    public GoodDialog goodDialog;
    /**
     * Recreated in each onCreateView and shut down in onDestroyView, so recorder tasks can only be
     * queued while the view exists.
     */
    protected ExecutorService mExecutorService ;
    /**
     * Created on the main thread in onCreateView; recorderFial uses it to show its toast from the
     * executor thread.
     */
    public Handler mHandler;
    private MediaPlayer mediaPlayer;//播放器
    protected File mRecorderFile;
    private MediaRecorder mMediaRecorder;
    /**
     * Path of the current recording, set by doStart; playback type 2 and recordFinish both read
     * it.
     */
    private String mFileName;
    /**
     * Holds the timer subscription of the latest startRecorder call.
     */
    private Disposable mRecordDisposable;
    protected boolean changeMoban = false;
    /**
     * True from playrecorder until stopPlayer runs on completion, error or setup failure; while
     * true, further play requests only show a toast.
     */
    protected boolean mIsPlaying = false;

    /**
     * Set true by doStart and back to false at the third timer tick, just before the stop task is
     * queued.
     */
    protected boolean isRecoding = false;

    @Override
    public boolean immersionBarEnabled() {
        // Each subclass decides through setBarEnabled whether the immersion bar is applied.
        return setBarEnabled();
    }

    protected abstract boolean setBarEnabled();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored as soon as the fragment attaches, before onCreateView runs.
        mContext = context;

    }

    protected abstract void doContinue();

    protected abstract void recordFinish(String content);

    protected abstract void recording(int second);

    protected abstract void AudioCompletion(int type);


    /**
     * Picks one of two raw sounds at equal odds: nextInt(2) gives 0 or 1, so 1 returns good1 and 0
     * returns good2.
     */
    public int getRandom() {
        Random rd = new Random();
        int randomNumber = rd.nextInt(2);
        LogUtils.d("sxxxxxxxxxxxxx" + randomNumber);
        if (randomNumber == 1) {
            return R.raw.good1;
        }
        return R.raw.good2;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated and bound only once per fragment instance; later onCreateView
        // calls reuse it, keeping its view state across detach and reattach.
        if (mRootView == null) {
            // Inflating with a null parent leaves the view unattached, so the fragment manager
            // adds it to the container after onCreateView returns.
            mRootView = inflater.inflate(getLayout(), null);
            ButterKnife.bind(this, mRootView);
        }
        //缓存的RootView需要判断是否已经被加过parent， 如果有parent需要从parent删除
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }

        // A new executor is needed each time because onDestroyView shuts the previous one down for
        // good.
        mExecutorService = Executors.newSingleThreadExecutor();
        // Runs before responeseSubscribe and before mHandler is assigned.
        initAutiSoze();
        responeseSubscribe();
        mHandler = new Handler();
        return mRootView;
    }

    /**
     * 通过id寻找view
     *
     * @param viewId
     * @return
     */
    protected <T extends View> T fvbi(int viewId) {
        // Valid only between onCreateView and onDestroyView. T is not checked, so it must match
        // the real view class.
        return getView().findViewById(viewId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mExecutorService != null) {
            // shutdownNow drops queued recorder tasks and interrupts one that is running.
            mExecutorService.shutdownNow();
        }
        // The recording's timer would otherwise queue stopRecorder on the shut-down executor.
        if (mRecordDisposable != null) {
            mRecordDisposable.dispose();
        }
        // Frees a recorder still held if the stop task never ran.
        releaseRecorder();
        if (mediaPlayer != null)
            mediaPlayer.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mExecutorService != null) {
            // A second shutdownNow on an executor already shut down has no further effect.
            mExecutorService.shutdownNow();
        }
        if (mediaPlayer != null)
            mediaPlayer.release();
    }

    protected abstract void initAutiSoze();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so views bound by ButterKnife are ready for initView, and
        // initData follows it.
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract int getLayout();

    protected abstract void initData();


    protected void toClass(Context context, Class<? extends BaseActivity> activity) {
        toClass(context, activity, null);
    }

    protected void toClass(Context context, Class<? extends BaseActivity> activity, Bundle extras) {
        Intent intent = new Intent(context, activity);
        // Extras are optional here; a null bundle starts the activity with a bare intent.
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    protected void toClass(Context context, Class<? extends BaseActivity> activity, Bundle extras, int requestCode) {
        Intent intent = new Intent(context, activity);
        intent.putExtras(extras);
        // Started through the host activity, so the result arrives in the activity's
        // onActivityResult rather than this fragment's.
        getActivity().startActivityForResult(intent, requestCode);
    }

    protected void showCloseDialog() {
        // A new dialog is built on each call and centered without blur; the RxBus continue event
        // later dismisses it.
        closeDialog = new CloseDialog(getActivity());
        closeDialog.setBlurBackgroundEnable(false);
        closeDialog.setPopupGravity(Gravity.CENTER);
        closeDialog.showPopupWindow();
    }

    public void showGoodDialog() {
        // Each call replaces the public goodDialog reference with a newly shown dialog.
        goodDialog = new GoodDialog(getActivity());
        goodDialog.setBlurBackgroundEnable(false);
        goodDialog.setPopupGravity(Gravity.CENTER);
        goodDialog.showPopupWindow();
    }

    private void responeseSubscribe() {
        RxBus.getInstance().tObservable(this, RxBusBean.class).subscribe(new Consumer<RxBusBean>() {


            @Override
            public void accept(RxBusBean rxBusBean) throws Exception {
                // TYPE_CLOSE closes the host activity. TYPE_CONTINUE expects showCloseDialog to have
                // run, because closeDialog is only assigned there.
                if (rxBusBean.getRxType() == Constants.TYPE_CLOSE) {
                    getActivity().finish();
                } else if (rxBusBean.getRxType() == Constants.TYPE_CONTINUE) {
                    closeDialog.dismiss();
                    doContinue();
                }
            }
        });

    }

    public ActivityComponent getActivityComponent() {
        // Created lazily from the host activity on first call, then reused for the fragment's
        // lifetime.
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(getActivity());
        }
        return activityComponent;
    }


    /**
     * Requires onCreateView to have run, since it uses mExecutorService and, on failure, mHandler.
     */
    public void startRecorder() {

        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // Frees any recorder left from an earlier session before doStart builds a new one.
                releaseRecorder();
                if (!doStart()) {
                    recorderFial();
                }

            }
        });
        //录音时间
        mRecordDisposable = Flowable.intervalRange(1, 5, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // intervalRange(1, 5, 0, 1, SECONDS) emits 1 to 5, the first at once and
                        // then one per second, each delivered here on the main thread.
                        int second = Integer.valueOf(aLong + "");
                        recording(second);
                        LogUtils.d("dddssssdd" + second);
                        // At tick 3, about two seconds after start, the stop task is queued behind
                        // the start task on the single-thread executor; ticks 4 and 5 still reach
                        // recording.
                        if (second == 3) {
                            isRecoding = false;
                            stopRecorder();
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Called once after tick 5, about four seconds after start, with the path
                        // doStart stored.
                        recordFinish(mFileName);
                    }
                })
                .subscribe();
    }

    /**
     * Runs on the executor thread, so the toast is posted to the main thread through mHandler.
     */
    private void recorderFial() {
        mRecorderFile = null;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(getActivity(), "录音失败");
            }
        });

    }

    /**
     * Synchronized on the fragment, like doStop and releaseRecorder, so none of the three can swap
     * mMediaRecorder while another is using it.
     */
    private synchronized boolean doStart() {
        // Set before the attempt, so it stays true even when start fails, until the third tick
        // clears it.
        isRecoding = true;
        try {
            mMediaRecorder = new MediaRecorder();
            mFileName = Environment.getExternalStorageDirectory().getAbsolutePath();//获得存储卡的路径
            // The path is fixed, so each recording overwrites the previous file.
            mFileName += "/wohaoshuai" + ".3gp";
            // 设置音频录入源
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 设置音频输出格式
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            // 设置音频编码方式
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
            // 设置输出文件
            mMediaRecorder.setOutputFile(mFileName);
            mMediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                }
            });
            // prepare must follow the source, format, encoder and file setters; any exception here
            // or in start makes the method return false.
            mMediaRecorder.prepare();
            // 开始录音
            mMediaRecorder.start();
            return true;
        } catch (Exception e) {
            // On failure the half-configured recorder stays in mMediaRecorder; the next
            // releaseRecorder frees it.
            return false;
        }
    }

    //stop和release
    private void stopRecorder() {
        // Queued on the same single-thread executor as the start task, so stop runs only after
        // start has finished.
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                doStop();
                // If stop threw, doStop left the recorder in place and it is released here;
                // otherwise the field is already null.
                releaseRecorder();
            }
        });

    }

    /**
     * Always returns true; a failed stop or release only prints the stack trace.
     */
    private synchronized boolean doStop() {
        try {
            // 停止录音
            mMediaRecorder.stop();
            // 释放资源
            mMediaRecorder.release();
            mMediaRecorder = null;
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private synchronized void releaseRecorder() {
        // Does nothing when no recorder is held, so it can follow doStop or run twice.
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }


    /**
     * type selects the source in doPlay: 1 uses path, 2 uses the last recording, and 3 or 5 use
     * raw resource res. file is only logged.
     */
    public void playrecorder(int type, String path, File file, int res) {

        if (!mIsPlaying) {
            mIsPlaying = true;
            doPlay(type, path, file, res);
            mExecutorService.submit(new Runnable() {
                @Override
                public void run() {

                }
            });
        } else {

            Toast.makeText(getActivity(), "正在播放", Toast.LENGTH_SHORT).show();
        }

    }

    private void doPlay(int type, String path, File file, int res) {
        try {

            LogUtils.d("sdsdsdsdsdsdoPlay");
            // Types 1 and 2 build an unprepared player from a file path; types 3 and 5 use
            // MediaPlayer.create, which returns an already prepared player.
            if (type == 1) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(path);
            } else if (type == 2) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(mFileName);
            } else if (type == 3 || type == 5) {
                mediaPlayer = MediaPlayer.create(getActivity(), res);
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releasing first resets mIsPlaying, so AudioCompletion can start another
                    // playback.
                    stopPlayer();
                    AudioCompletion(type);
                    LogUtils.d("sdsdsdsdsdsonCompletion");
                }
            });
            if (file != null)
                LogUtils.d("ssswwwwwww" + file.getAbsolutePath());
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {//播放异常
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtils.d("ssssssssddwwwwwwwww" + mp.toString());
                    stopPlayer();
                    Toast.makeText(getActivity(), "播放失败", Toast.LENGTH_SHORT).show();
                    return true; //如果返回false或不实现onError,
                    // 说明您没有处理它，就会调用onCompletion回调
                }
            });
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // 异步准备完成后再开始播放
            if (type == 1) {
                // File sources prepare asynchronously and start from the prepared callback, which
                // keeps preparation off the main thread.
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                mediaPlayer.prepareAsync();
            } else if (type == 2) {
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                mediaPlayer.prepareAsync();
            } else {
                // Players from MediaPlayer.create are already prepared, so they start at once.
                mediaPlayer.start();
            }

        } catch (Exception e) {
            // Any setup failure releases the player and clears mIsPlaying, so a later call can
            // play again.
            stopPlayer();
            LogUtils.d("ssssssssddwwwwwwwww" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Shared by completion, error and setup failure; nulling the field lets the lifecycle methods
     * skip a second release.
     */
    private void stopPlayer() {
        mIsPlaying = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
