/*
 * Shows a feedback popup that plays one of four raw audio clips and one of three GIFs, each picked
 * at random, and tells a gifCompletetListener when playback is over. The constructor inflates the
 * view and starts the GIF load at once; showPopupWindow later starts the audio. For the first GIF
 * the two events meet through isGifMeasured and isAudioFinished, and whichever of GIF measurement
 * and audio completion comes second triggers gifPlayComplete. The other two GIFs notify after
 * their own measured length. GIF length is summed from the decoder's frame delays, reached by
 * reflection into Glide.
 */
package com.solradex.aik.utils.dialog;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solradex.aik.R;
import com.solradex.aik.module.GlideApp;
import com.solradex.aik.utils.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import razerdp.basepopup.BasePopupWindow;

public class VideoFeedBackDialog extends BasePopupWindow {

    /**
     * Raw audio ids; showPopupWindow appends the four clips on every call, and its index 0..3
     * always falls among the first four entries.
     */
    List<Integer> rawList = new ArrayList<>();
    /**
     * Read when a callback fires, not when the GIF load starts, so setting it after construction
     * still works.
     */
    private gifCompletetListener listener;

    /**
     * Both flags serve only the first GIF branch and are only ever set from false to true: this
     * one once the GIF's length has been summed, the next once the audio clip ends.
     */
    boolean isGifMeasured = false;
    boolean isAudioFinished =false;

    public void setGifCompleteListener(gifCompletetListener listener) {
        this.listener = listener;
    }

    /**
     * onCreateContentView runs here, so the GIF choice and load happen at construction, before any
     * show.
     */
    public VideoFeedBackDialog(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    /**
     * Player for the current show; replaced on each showPopupWindow.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Releases the player created by the last showPopupWindow; it is null if the popup was never
     * shown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Starts a random audio clip each time the popup is shown and arms the audio side of the
     * completion check.
     */
    @Override
    public void showPopupWindow() {
        super.showPopupWindow();

        Random random = new Random();
        int clipIndex = random.nextInt(4);

        rawList.add(R.raw.video_feedback1);
        rawList.add(R.raw.video_feedback2);
        rawList.add(R.raw.video_feedback3);
        rawList.add(R.raw.video_feedback4);


        // Releases the player of an earlier show before making a new one, so repeated shows keep
        // only one player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // create returns a player already prepared for the chosen raw id, so start can follow at
        // once.
        mediaPlayer = MediaPlayer.create(getContext(), rawList.get(clipIndex));
        mediaPlayer.start();

        // Audio finished: if the first GIF is already measured it notifies now; otherwise the GIF
        // listener will see isAudioFinished and schedule the call itself.
        mediaPlayer.setOnCompletionListener(mediaPlayer -> {
            isAudioFinished = true;
            if(isGifMeasured && listener != null){
                LogUtils.d("ssssssssssssssssssddxxx");
                listener.gifPlayComplete();
            }

        });

    }

    /**
     * Picks one GIF with nextInt(3), giving 0, 1 or 2, and loads it into the image; each branch
     * measures one pass of its GIF and schedules gifPlayComplete in its own way.
     */
    public View onCreateContentView() {
        View view = View.inflate(getContext(), R.layout.layout_video_feed, null);
        ImageView image = view.findViewById(R.id.image);

        Random random = new Random();
        int gifIndex = random.nextInt(3);

        if (gifIndex == 0) {
            // First GIF: the only branch that waits for both the audio and the GIF.
            GlideApp.with(getContext())
                    .asGif()
                    .load(R.drawable.video_feedback1)
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            // Returning false lets Glide handle the failure as usual; no
                            // measurement happens, so gifPlayComplete is then never called for
                            // this popup.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Sum of all frame delays in ms, e.g. delays of 100, 100 and 200 give
                            // 400.
                            int totalDuration = 0;
                            try {
                                // The decoder is reached by reflection: the drawable's state, then
                                // GifState.frameLoader, then GifFrameLoader.gifDecoder, whose
                                // getDelay(i) gives frame i's delay.
                                Field stateField =  GifDrawable.class.getDeclaredField("state");
                                stateField.setAccessible(true);
                                Field frameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                                frameLoaderField.setAccessible(true);
                                Field gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                                gifDecoderField.setAccessible(true);
                                Class GifDecoderClz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                                Method getDelay = GifDecoderClz.getDeclaredMethod("getDelay", int.class);
                                getDelay.setAccessible(true);
                                Object state = stateField.get(resource);
                                Object frameLoader = frameLoaderField.get(state);
                                Object gifDecoder = gifDecoderField.get(frameLoader);
                                // Plays the GIF once, so one pass of frame delays is its whole
                                // time on screen.
                                resource.setLoopCount(1);
                                int frameCount = resource.getFrameCount();

                                for (int i = 0; i < frameCount; i++) {
                                    totalDuration += (int) getDelay.invoke(gifDecoder, i);
                                }

                                // Set only after every delay is summed; an exception above leaves
                                // it false.
                                isGifMeasured = true;
                                // Audio ended first, so the call waits for the GIF to finish. If
                                // the GIF is measured first, the audio completion handler notifies
                                // instead.
                                if(isAudioFinished){

                                    // Runs after totalDuration + 1 ms, e.g. 400 ms of frames posts
                                    // the call 401 ms from now.
                                    image.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            // The listener is checked when the timer fires, since
                                            // it may have been set or changed meanwhile.
                                            if (listener != null) {
                                                LogUtils.d("ssssssssssssssssssddxxxvvvvvvvvvvvvvvvvvvvvv");
                                                listener.gifPlayComplete();
                                            }
                                        }
                                    }, totalDuration+1);

                                }

                            } catch (NoSuchFieldException e) {
                                // Any reflection failure is only printed; no delay is posted and
                                // isGifMeasured stays false, so this branch never notifies.
                                e.printStackTrace();
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }


                            // false lets Glide go on and put the GIF into the ImageView.
                            return false;
                        }
                    })
                    .into(image);
        } else if (gifIndex == 1) {
            // Unlike the first branch, this one ignores isAudioFinished and schedules the listener as
            // soon as the GIF is measured. isGifMeasured stays false here, so audio completion never
            // notifies.
            GlideApp.with(getContext())
                    .asGif()
                    .load(R.drawable.video_feedback2)
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            int totalDuration = 0;
                            try {
                                Field stateField =  GifDrawable.class.getDeclaredField("state");
                                stateField.setAccessible(true);
                                Field frameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                                frameLoaderField.setAccessible(true);
                                Field gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                                gifDecoderField.setAccessible(true);
                                Class GifDecoderClz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                                Method getDelay = GifDecoderClz.getDeclaredMethod("getDelay", int.class);
                                getDelay.setAccessible(true);
                                Object state = stateField.get(resource);
                                Object frameLoader = frameLoaderField.get(state);
                                Object gifDecoder = gifDecoderField.get(frameLoader);
                                // Loops once, as in the first branch, so the summed delays are the
                                // full play time.
                                resource.setLoopCount(1);
                                int frameCount = resource.getFrameCount();
                                for (int i = 0; i < frameCount; i++) {
                                    totalDuration += (int) getDelay.invoke(gifDecoder, i);
                                }
                                image.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (listener != null) {
                                            LogUtils.d("ssssssssssssssssssddxxxvvvvvvvvvvvvvvvvvvvvv11");
                                            listener.gifPlayComplete();
                                        }


                                    }
                                }, totalDuration+1);

                            } catch (NoSuchFieldException e) {
                                // As in the first branch, a failure here means no post and no
                                // notification.
                                e.printStackTrace();
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }


                            return false;
                        }
                    })
                    .into(image);
        } else if (gifIndex == 2) {
            // Same as the second branch: the listener is scheduled from the GIF duration alone,
            // and isGifMeasured stays false, so audio completion never notifies.
            GlideApp.with(getContext())
                    .asGif()
                    .load(R.drawable.video_feedback3)
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            int totalDuration = 0;
                            try {
                                Field stateField =  GifDrawable.class.getDeclaredField("state");
                                stateField.setAccessible(true);
                                Field frameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                                frameLoaderField.setAccessible(true);
                                Field gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                                gifDecoderField.setAccessible(true);
                                Class GifDecoderClz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                                Method getDelay = GifDecoderClz.getDeclaredMethod("getDelay", int.class);
                                getDelay.setAccessible(true);
                                Object state = stateField.get(resource);
                                Object frameLoader = frameLoaderField.get(state);
                                Object gifDecoder = gifDecoderField.get(frameLoader);
                                resource.setLoopCount(1);
                                int frameCount = resource.getFrameCount();
                                for (int i = 0; i < frameCount; i++) {
                                    totalDuration += (int) getDelay.invoke(gifDecoder, i);
                                }
                                // Posted as soon as the GIF is measured; e.g. ten frames of 50 ms
                                // sum to 500, so the call comes 501 ms later.
                                image.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (listener != null) {
                                            LogUtils.d("ssssssssssssssssssddxxxvvvvvvvvvvvvvvvvvvvvv22");
                                            listener.gifPlayComplete();
                                        }


                                    }
                                }, totalDuration+1);

                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }


                            return false;
                        }
                    })
                    .into(image);
        }

        // The view is returned while the GIF load is still pending; the request listeners above
        // finish the work later.
        return view;
    }

    /**
     * Callback for when the feedback counts as finished, fired from a posted GIF timer or from
     * audio completion.
     */
    public interface gifCompletetListener {

        void gifPlayComplete();
    }

}
