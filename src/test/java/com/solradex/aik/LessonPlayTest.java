package com.solradex.aik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.solradex.aik.api.ApiRetrofit;
import com.solradex.aik.base.BaseMobanFragment;
import com.solradex.aik.bean.ClassLinkListBean;
import com.solradex.aik.ui.activitys.MainActivity;
import com.solradex.aik.ui.activitys.MobanActivity;
import com.solradex.aik.ui.fragment.moban.LinkFinishFragment;
import com.solradex.aik.ui.fragment.moban.WordFYFragment;
import com.solradex.aik.ui.fragment.moban.WordGDFragment;
import com.solradex.aik.ui.fragment.moban.WordGDFragment2;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * A lesson link (MobanActivity) from its splash through the video and word templates, and its
 * close button. Links open from the class tab, or as ClassHourListAdapter opens them.
 */
public class LessonPlayTest extends AppTestBase {

    @Before
    public void framesFollowTheClock() {
        // The templates' sound bars repeat their animations almost forever. Unpaused, Robolectric
        // draws those frames back to back within one idle and never returns; paused, a frame comes
        // every 10 ms of the looper clock, the step of AppTestBase's wait loops, so animations take
        // their real time (an 800 ms animation would take 1070 ms with the default 15 ms).
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(10));
    }

    /** Media of the server's /media/ folder that play longer than AppTestBase's 400 ms. */
    private void mediaLengths(Map<String, Integer> ms) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            for (Map.Entry<String, Integer> e : ms.entrySet()) {
                if (source.equals(DataSource.toDataSource(server.origin() + "/media/" + e.getKey()))) {
                    return new ShadowMediaPlayer.MediaInfo(e.getValue(), 20);
                }
            }
            return new ShadowMediaPlayer.MediaInfo(400, 20);
        });
    }

    /** Main -> class tab -> first lesson -> link row, as the user taps them. */
    private MobanActivity openFromClassTab(int row) {
        logIn();
        Activity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        view(main, R.id.nav_class).performClick();
        waitFor(() -> main.findViewById(R.id.shadow1) != null, 5000);
        view(main, R.id.shadow1).performClick();
        Activity links = follow();
        RecyclerView rows = view(links, R.id.recycleview);
        waitFor(() -> rows.getChildCount() > row, 5000);
        rows.getChildAt(row).findViewById(R.id.ll).performClick();
        return (MobanActivity) follow();
    }

    /** Opens a link as ClassHourListAdapter does, with the server's section bean (edited by change). */
    private MobanActivity startLink(String lessonId, int row, Consumer<ClassLinkListBean> change) {
        logIn();
        ClassLinkListBean bean = ApiRetrofit.getInstance().getRetrofitService()
                .getLinkList(lessonId).blockingFirst().getData().get(row);
        change.accept(bean);
        Intent intent = new Intent(app, MobanActivity.class);
        intent.putExtra("link_id", bean.get_id());
        intent.putExtra("lesson_id", bean.getLesson_id());
        intent.putExtra("link_dta", bean);
        intent.putExtra("commondity_type", row);
        return launch(MobanActivity.class, intent);
    }

    private MobanActivity startLink(String lessonId, int row) {
        return startLink(lessonId, row, bean -> { });
    }

    private static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    /** The points the link's finish screen shows, once the last step has handed over. */
    private static String finishPoints(MobanActivity m, long timeoutMs) {
        waitFor(() -> m.curFragment instanceof LinkFinishFragment && m.curFragment.getView() != null, timeoutMs);
        return ((TextView) m.curFragment.getView().findViewById(R.id.tv_jf)).getText().toString();
    }

    /** BasePopup's window root finds none of its content's views by id: search by hand. */
    private static View find(View v, int id) {
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A view of a shown window other than the activity's own (a BasePopup), or null. */
    @SuppressWarnings("unchecked")
    private static View popupView(Activity a, int id) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (View root : (List<View>) views.get(global.getMethod("getInstance").invoke(null))) {
                View v = root == a.getWindow().getDecorView() ? null : find(root, id);
                if (v != null && v.isShown()) return v;
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a button of the popup once it shows. */
    private static void tapPopup(Activity a, int id) {
        waitFor(() -> popupView(a, id) != null, 2000);
        popupView(a, id).performClick();
    }

    /** Taps record once the prompt has played, then waits for the recording to be played back. */
    private static void recordAndHearItBack(MobanActivity m) {
        View record = view(m, R.id.btn_record);
        waitFor(record::hasOnClickListeners, 5000);
        record.performClick();
        assertEquals(View.VISIBLE, view(m, R.id.iv_record).getVisibility());
        ProgressBar progress = view(m, R.id.record_progress);
        waitFor(() -> progress.getProgress() >= 75, 5000);   // three seconds recorded
        View playing = view(m, R.id.iv_play_record_anim);
        waitFor(() -> playing.getVisibility() == View.VISIBLE, 5000);
        waitFor(() -> playing.getVisibility() != View.VISIBLE, 5000);
        assertEquals(View.VISIBLE, view(m, R.id.rl_record).getVisibility());
    }

    /** Holds the server's lock, so that it answers no call, until the returned latch opens. */
    private CountDownLatch holdServer() {
        CountDownLatch open = new CountDownLatch(1);
        CountDownLatch held = new CountDownLatch(1);
        Thread t = new Thread(() -> {
            synchronized (server) {
                held.countDown();
                try {
                    open.await();
                } catch (InterruptedException ignored) {
                }
            }
        });
        t.setDaemon(true);
        t.start();
        try {
            held.await();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return open;
    }

    /** Lesson 1's video link (4.5 s, inserts at 0:02 and 0:04), once its player is on screen. */
    private MobanActivity videoLink() {
        mediaLengths(Map.of("video.mp4", 4500));
        MobanActivity m = startLink("l1", 0);
        waitFor(() -> m.findViewById(R.id.video_player) != null, 5000);
        return m;
    }

    /** Back pauses the playing video behind the close dialog; continue plays it on. */
    private static void backThenContinue(MobanActivity m, GSYVideoView video) {
        view(m, R.id.btn_back).performClick();
        idle(10);
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, video.getCurrentState());
        tapPopup(m, R.id.btn_continue);
        waitFor(() -> popupView(m, R.id.btn_continue) == null, 2000);
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, video.getCurrentState());
    }

    @Test
    public void classTabLinkShowsItsSplashThenTheVideoGuidePausesToRecordAtEachInsert() {
        mediaLengths(Map.of("ding.wav", 1500, "video.mp4", 4500));
        MobanActivity m = openFromClassTab(0);
        long start = SystemClock.uptimeMillis();
        idle(10);
        View splash = view(m, R.id.rl_splash);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals("Video", text(m, R.id.tv));
        // the section has no icon of its own: row 0 shows the video icon
        assertTrue(((BitmapDrawable) ((ImageView) view(m, R.id.iv_icon)).getDrawable()).getBitmap()
                .sameAs(((BitmapDrawable) m.getDrawable(R.drawable.icon_video)).getBitmap()));
        waitFor(() -> splash.getVisibility() == View.GONE, 5000);
        waitFor(() -> m.findViewById(R.id.video_player) != null, 1000);
        // the link's 1.5 s sound ended the splash, not the one-second wait for links without one
        assertTrue(SystemClock.uptimeMillis() - start >= 1500);

        GSYVideoView video = view(m, R.id.video_player);
        View voice = view(m, R.id.rl_voice);
        ProgressBar progress = view(m, R.id.record_progress);
        waitFor(() -> video.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING, 1000);
        for (int insert = 0; insert < 2; insert++) {   // at 0:02 and 0:04
            waitFor(() -> voice.getVisibility() == View.VISIBLE, 8000);
            assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, video.getCurrentState());
            waitFor(() -> progress.getProgress() >= 75, 5000);
            // the recording is played back, a praise follows, then the video goes on
            waitFor(() -> video.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING, 10000);
            assertEquals(View.INVISIBLE, voice.getVisibility());
        }
        assertEquals("0", finishPoints(m, 5000));   // the video guide gives no points
    }

    @Test
    public void linkWithItsOwnIconAndNoSoundWaitsASecondThenTheSongGivesAHundred() {
        mediaLengths(Map.of("video.mp4", 1500));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        String icon = server.origin() + "/media/apple.png";
        MobanActivity m = startLink("l2", 0, bean -> {
            bean.setIcon(icon);
            bean.setAudio("");
        });
        long start = System.currentTimeMillis();
        ImageView iconView = view(m, R.id.iv_icon);
        waitFor(() -> iconView.getDrawable() != null, 5000);   // apple.png, loaded from the server
        View splash = view(m, R.id.rl_splash);
        waitFor(() -> splash.getVisibility() == View.GONE, 5000);
        assertTrue(System.currentTimeMillis() - start >= 900);
        // children_song_mp4: the song plays to its end for 100 points
        GSYVideoView video = view(m, R.id.video_player);
        assertEquals("0", text(m, R.id.tv_jf));
        waitFor(() -> video.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING, 2000);
        backThenContinue(m, video);
        assertEquals("100", finishPoints(m, 4000));
        // the finish screen's sound is released once it has played
        waitFor(() -> players.stream().anyMatch(p -> p.getSourceResId() == R.raw.moban_finish
                && p.getState() == ShadowMediaPlayer.State.END), 2000);
    }

    @Test
    public void wordStepsVoiceEachWordAndCarryThePointsToTheNextStep() {
        MobanActivity m = startLink("l1", 1);   // word_pronounciation, then word_follow
        waitFor(() -> m.curFragment instanceof WordFYFragment && m.curFragment.getView() != null, 5000);
        // apple is a text word, voiced through word/detail: its sound's end gives 100
        assertEquals("apple", text(m, R.id.tv));
        assertEquals(View.GONE, view(m, R.id.image).getVisibility());
        waitFor(() -> text(m, R.id.tv_jf).equals("100"), 5000);
        // about 4 s later cat, a picture word: 100 more, and 100 for finishing the step
        waitFor(() -> view(m, R.id.image).getVisibility() == View.VISIBLE, 6000);
        assertEquals(View.GONE, view(m, R.id.tv).getVisibility());
        waitFor(() -> m.curFragment instanceof WordGDFragment && m.curFragment.getView() != null, 12000);
        assertEquals("apple", text(m, R.id.tv));
        assertEquals("300", text(m, R.id.tv_jf));
    }

    @Test
    public void wordFollowPromptsThenRecordsAndPlaysBackEachWord() {
        MobanActivity m = startLink("l2", 2);   // word_follow: sun
        waitFor(() -> m.curFragment instanceof WordGDFragment && m.curFragment.getView() != null, 5000);
        assertEquals("sun", text(m, R.id.tv));
        assertFalse(view(m, R.id.btn_record).hasOnClickListeners());   // not before the prompt is heard
        recordAndHearItBack(m);
        assertEquals("100", finishPoints(m, 8000));
    }

    @Test
    public void wordFollow2PromptsThenRecordsAndPlaysBackEachWord() {
        MobanActivity m = startLink("l1", 2);   // word_follow_2: dog
        waitFor(() -> m.curFragment instanceof WordGDFragment2 && m.curFragment.getView() != null, 5000);
        assertEquals("dog", text(m, R.id.tv));
        assertFalse(view(m, R.id.btn_record).hasOnClickListeners());
        recordAndHearItBack(m);
        assertEquals("100", finishPoints(m, 8000));
    }

    @Test
    public void closeButtonAsksThenContinueResumesAndCloseLeavesTheLink() {
        MobanActivity m = videoLink();
        GSYVideoView video = view(m, R.id.video_player);
        waitFor(() -> video.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING, 2000);

        backThenContinue(m, video);
        assertFalse(m.isFinishing());

        view(m, R.id.btn_back).performClick();
        idle(10);
        tapPopup(m, R.id.btn_close);
        waitFor(m::isFinishing, 2000);
    }

    @Test
    public void backAtAnInsertThenContinueAndTheNextInsertStillResumesTheVideo() {
        MobanActivity m = videoLink();
        GSYVideoView video = view(m, R.id.video_player);
        View voice = view(m, R.id.rl_voice);
        waitFor(() -> voice.getVisibility() == View.VISIBLE, 15000);   // the insert at 0:02
        view(m, R.id.btn_back).performClick();
        // the recording is heard back behind the close dialog; continue plays the video on
        waitFor(() -> voice.getVisibility() != View.VISIBLE, 15000);
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, video.getCurrentState());
        tapPopup(m, R.id.btn_continue);
        waitFor(() -> voice.getVisibility() == View.VISIBLE, 15000);   // the insert at 0:04
        waitFor(() -> video.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING, 10000);
    }

    @Test
    public void aSecondSoundWaitsForTheFirstAndClosingMidRecordingStopsItsTimer() {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            MobanActivity m = videoLink();
            waitFor(() -> m.findViewById(R.id.rl_voice).getVisibility() == View.VISIBLE, 15000);
            BaseMobanFragment f = (BaseMobanFragment) m.curFragment;
            f.playrecorder(3, null, null, R.raw.good1);
            f.playrecorder(3, null, null, R.raw.good2);
            assertEquals("正在播放", lastToast());
            view(m, R.id.btn_back).performClick();
            tapPopup(m, R.id.btn_close);
            waitFor(m::isFinishing, 2000);
            destroyFinished();
            run(4000);   // past the third second, when the recording would have stopped
            assertEquals(List.of(), errors);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void theFirstStepStartsWhenTheSplashSoundFailsTheStepsComeLateOrNoTypeIsGiven() {
        ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(1500, 20);
        broken.scheduleErrorAtOffset(100, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        DataSource ding = DataSource.toDataSource(server.origin() + "/media/ding.wav");
        ShadowMediaPlayer.setMediaInfoProvider(s -> s.equals(ding) ? broken : new ShadowMediaPlayer.MediaInfo(400, 20));
        MobanActivity failed = startLink("l2", 2);   // word_follow
        waitFor(() -> failed.curFragment instanceof WordGDFragment, 5000);
        assertEquals(View.GONE, view(failed, R.id.rl_splash).getVisibility());

        // the steps come after the silent splash has ended
        CountDownLatch[] answer = new CountDownLatch[1];
        MobanActivity late = startLink("l2", 2, bean -> {
            bean.setAudio("");
            answer[0] = holdServer();
        });
        View splash = view(late, R.id.rl_splash);
        waitFor(() -> splash.getVisibility() == View.GONE, 5000);
        assertNull(late.curFragment);
        answer[0].countDown();
        waitFor(() -> late.curFragment instanceof WordGDFragment, 5000);

        // without a link type there is no splash to wait for
        Intent noType = new Intent(late.getIntent());
        noType.removeExtra("commondity_type");
        MobanActivity plain = launch(MobanActivity.class, noType);
        waitFor(() -> plain.curFragment instanceof WordGDFragment, 5000);
    }
}
