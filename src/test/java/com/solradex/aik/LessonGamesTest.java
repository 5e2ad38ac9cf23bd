package com.solradex.aik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solradex.aik.bean.ClassHourListBean;
import com.solradex.aik.bean.MobanListBean;
import com.solradex.aik.ui.activitys.ClassLinkActivity;
import com.solradex.aik.ui.activitys.MobanActivity;
import com.solradex.aik.ui.activitys.ReportActivity;
import com.solradex.aik.ui.fragment.moban.CardFragment;
import com.solradex.aik.ui.fragment.moban.LXFragment;
import com.solradex.aik.ui.fragment.moban.LinkFinishFragment;
import com.solradex.aik.ui.fragment.moban.ListenWordFragment;
import com.solradex.aik.ui.fragment.moban.ListenWordFragment2;
import com.solradex.aik.ui.fragment.moban.PictureFromWordFragment;
import com.solradex.aik.ui.fragment.moban.WordFYFragment;
import com.solradex.aik.ui.fragment.moban.WordFromPictureFragment;
import com.solradex.aik.ui.fragment.moban.WordGDFragment;
import com.solradex.aik.ui.fragment.moban.WordGDFragment2;
import com.solradex.aik.utils.GsonUtil;
import com.solradex.aik.widget.DrawLineView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The quiz and practice templates of a lesson link (matching, listen_word, listen_word_2,
 * choose_picture_from_word, choose_word_from_picture, flip_card), the finish screen and one whole
 * link, played from the lesson screen as a user plays them.
 */
public class LessonGamesTest extends AppTestBase {
    private static final int LINE = 0xFFFFB400;

    private String token;
    /** Every sound the app asked the player for, in order. */
    private final List<DataSource> sounds = new CopyOnWriteArrayList<>();
    private ActivityController<ClassLinkActivity> lesson;
    private ActivityController<MobanActivity> link;
    private final List<Throwable> errors = new CopyOnWriteArrayList<>();

    @Before
    public void logInAndListen() {
        token = logIn().getToken();
        RxJavaPlugins.setErrorHandler(errors::add);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source);
            return new ShadowMediaPlayer.MediaInfo(400, 20);
        });
    }

    @After
    public void closeLesson() {
        if (link != null && !link.get().isDestroyed()) link.pause().stop().destroy();
        if (lesson != null) lesson.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    // ---- the templates ----

    @Test
    public void listenWordVoicesTheWordRefusesAWrongPictureAndScoresTheRightOne() throws Exception {
        MobanActivity a = openLink("l1", 3);
        Fragment f = until(a, ListenWordFragment.class);
        until(() -> heard(media("cat.wav")));
        tap(f, R.id.ll1);                                       // the dog
        until(() -> heard(R.raw.error1));
        assertEquals(ListenWordFragment.class, step(a).getClass());
        assertEquals("0", text(f, R.id.tv_jf));
        tap(f, R.id.ll2);                                       // the cat
        until(() -> good(f));
        assertTrue(heard(R.raw.right) && (heard(R.raw.good1) || heard(R.raw.good2)));
        Fragment next = until(a, PictureFromWordFragment.class);
        assertFalse(good(next));
        assertEquals("100", text(next, R.id.tv_jf));
    }

    @Test
    public void listenWord2GoesOnPastAnUnknownWordAndScoresEachWord() throws Exception {
        MobanActivity a = openLink("l2", 3);
        Fragment f = until(a, ListenWordFragment2.class);
        until(() -> "没有这个单词的音频".equals(lastToast()));      // "moon" has no audio on the server
        tap(f, R.id.ll3);                                       // "moon"
        until(() -> heard(media("sun.wav")));                   // the second word
        assertEquals("100", text(f, R.id.tv_jf));
        assertFalse(good(f));
        tap(f, R.id.ll2);                                       // the dog
        until(() -> heard(R.raw.error1));
        tap(f, R.id.ll1);                                       // the sun
        until(() -> good(f));
        Fragment finish = until(a, LinkFinishFragment.class);
        assertEquals("200", text(finish, R.id.tv_jf));
    }

    @Test
    public void pictureFromWordHammersAWrongPictureAndScoresTheRightOne() throws Exception {
        MobanActivity a = openLink("l1", 3);
        tap(until(a, ListenWordFragment.class), R.id.ll2);      // the first step, answered
        Fragment f = until(a, PictureFromWordFragment.class);
        until(() -> popup(a, v -> holds(v, R.id.image)));       // ReadyGoDialog
        until(() -> heard(media("dog.wav")));                   // after the ready-go sound
        assertEquals("dog", text(f, R.id.tv_word));
        tap(f, R.id.image_word1);                               // the cat
        until(() -> heard(R.raw.error1));
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.icon_chuizi1).getVisibility());
        tap(f, R.id.image_word5);                               // the dog
        until(() -> good(f));
        assertFalse(f.getView().findViewById(R.id.image_word5).isClickable()); // no second tap during its sounds
        assertEquals(View.INVISIBLE, f.getView().findViewById(R.id.icon_chuizi1).getVisibility());
        until(() -> "cat".equals(text(f, R.id.tv_word)));      // the second item, 100 for the first
        assertEquals("200", text(f, R.id.tv_jf));
        tap(f, R.id.image_word1);                               // the cat
        Fragment next = until(a, WordFromPictureFragment.class);
        assertEquals("300", text(next, R.id.tv_jf));
    }

    /** Leaving the link (the activity goes away) while ReadyGoDialog counts down to "go". */
    @Test
    public void leavingPictureFromWordDuringTheReadyGoIsSafe() throws Exception {
        MobanActivity a = openLink("l1", 3);
        tap(until(a, ListenWordFragment.class), R.id.ll2);
        until(a, PictureFromWordFragment.class);
        until(() -> popup(a, v -> holds(v, R.id.image)));
        link.pause().stop().destroy();
        run(2100);                                              // the count-down's "go" and its end
        assertEquals("[]", errors.toString());
    }

    /** Leaving a quiz (the activity goes away) while its next step waits is safe. */
    @Test
    public void leavingAQuizWhileItsNextStepWaitsIsSafe() throws Exception {
        MobanActivity a = openLink("l1", 4);
        View pairs = until(a, LXFragment.class).getView();
        pairAll(pairs, pairs.findViewById(R.id.layFrame), match(pairs)); // the first of two rounds
        run(1000);                                              // its last sound ends; the next round waits 2 s
        leave();
        realTimeAnimations();                                   // the coins below fly in their time
        a = openLink("l2", 3);
        Fragment listen2 = until(a, ListenWordFragment2.class);
        tap(listen2, R.id.ll3);                                 // "moon", the first of two words
        leaveWhenTheCoinFlies(listen2);
        a = openLink("l2", 3);                                  // the same two words in listen_word
        Fragment listen = ListenWordFragment.newInstance((MobanListBean.DataBean) until(a, ListenWordFragment2.class).getArguments().get("data"), 3, 0);
        a.getSupportFragmentManager().beginTransaction().replace(R.id.layFrame, listen).commitNow();
        tap(listen, R.id.ll3);
        leaveWhenTheCoinFlies(listen);
        a = openLink("l1", 3);
        tap(until(a, ListenWordFragment.class), R.id.ll2);
        Fragment pictures = until(a, PictureFromWordFragment.class);
        until(() -> heard(media("dog.wav")));
        tap(pictures, R.id.image_word5);                        // the first of two items
        leaveWhenTheCoinFlies(pictures);
        a = openLink("l2", 1);
        Fragment words = until(a, WordFromPictureFragment.class);
        tap(words, R.id.rl3);                                   // the last item
        leaveWhenTheCoinFlies(words);
        assertEquals("[]", errors.toString());
    }

    /** Leaves the link once the points' coin flies off, while the step after it waits. */
    private void leaveWhenTheCoinFlies(Fragment f) {
        ViewGroup parent = f.getView().findViewById(R.id.parent);
        int before = parent.getChildCount();
        until(() -> parent.getChildCount() > before);
        leave();
    }

    /** The activity goes away; then whatever the link had left to do gets its time. */
    private void leave() {
        link.pause().stop().destroy();
        run(2500);
    }

    @Test
    public void wordFromPictureRefusesAWrongWordAndScoresTheRightOne() throws Exception {
        MobanActivity a = openLink("l2", 1);
        Fragment f = until(a, WordFromPictureFragment.class);
        until(() -> heard(media("dog.wav")));
        assertEquals("cat", text(f, R.id.tv1));
        assertEquals("dog", text(f, R.id.tv3));
        tap(f, R.id.rl1);                                       // "cat"
        until(() -> heard(R.raw.error));
        assertEquals(View.INVISIBLE, f.getView().findViewById(R.id.iv_right1).getVisibility());
        tap(f, R.id.rl3);                                       // "dog"
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.iv_right3).getVisibility());
        until(() -> good(f));
        Fragment finish = until(a, LinkFinishFragment.class);
        assertEquals("100", text(finish, R.id.tv_jf));
    }

    @Test
    public void matchingRefusesAWrongPairAndDrawsALinePerRightPairInEachRound() throws Exception {
        MobanActivity a = openLink("l1", 4);
        LXFragment f = (LXFragment) until(a, LXFragment.class);
        View root = f.getView();
        ViewGroup board = root.findViewById(R.id.layFrame);
        int[] match = match(root);                              // round 1: words on top, pictures below

        tap(f, TOPS[0]);
        tap(f, BOTTOMS[(match[0] + 1) % 3]);
        until(() -> heard(R.raw.error));
        assertEquals(0, lines(board));
        assertTrue(root.findViewById(TOPS[0]).isClickable() && root.findViewById(BOTTOMS[(match[0] + 1) % 3]).isClickable());
        tap(f, TOPS[1]);                                        // a change of mind: the next top tap pairs
        pairAll(root, board, match);

        // round 2: pictures on top, words below, and none of round 1's lines
        until(() -> root.findViewById(R.id.image1).getVisibility() == View.VISIBLE);
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, root.findViewById(TOP_PICTURES[i]).getVisibility());
            assertEquals(View.INVISIBLE, root.findViewById(TOP_WORDS[i]).getVisibility());
        }
        assertEquals(0, lines(board));
        assertEquals("100", text(f, R.id.tv_jf));
        pairAll(root, board, match(root));
        until(() -> good(f));
        assertTrue(heard(R.raw.right) && (heard(R.raw.good1) || heard(R.raw.good2)));
        Fragment next = until(a, CardFragment.class);
        assertEquals("200", text(next, R.id.tv_jf));
    }

    private static final int[] TOPS = {R.id.btn_rl1, R.id.btn_rl2, R.id.btn_rl3};
    private static final int[] BOTTOMS = {R.id.btn_rl4, R.id.btn_rl5, R.id.btn_rl6};
    private static final int[] TOP_WORDS = {R.id.tv1, R.id.tv2, R.id.tv3};
    private static final int[] TOP_PICTURES = {R.id.image1, R.id.image2, R.id.image3};

    /** For each top card, the bottom card that shows the same word (as text or picture). */
    private static int[] match(View root) throws Exception {
        int[] words = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6};
        int[] pictures = {R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5, R.id.image6};
        String[] shown = new String[6];
        for (int i = 0; i < 6; i++) {
            TextView word = root.findViewById(words[i]);
            shown[i] = word.getVisibility() == View.VISIBLE ? word.getText().toString() : picture(root.findViewById(pictures[i]));
        }
        int[] match = new int[3];
        for (int i = 0; i < 3; i++) for (int j = 0; j < 3; j++) if (shown[i].equals(shown[3 + j])) match[i] = j;
        return match;
    }

    /** Pairs every top card with its match; each right pair draws a line from top to bottom. */
    private static void pairAll(View root, ViewGroup board, int[] match) {
        for (int i = 0; i < 3; i++) {
            View top = root.findViewById(TOPS[i]);
            View bottom = root.findViewById(BOTTOMS[match[i]]);
            if (i == 1) {                                       // bottom first works too
                tap(bottom);
                tap(top);
            } else {
                tap(top);
                tap(bottom);
            }
            assertEquals(i + 1, lines(board));
            assertFalse(top.isClickable() || bottom.isClickable());
            // the line runs from the top item down to its match
            View row1 = root.findViewById(R.id.ll1), row2 = root.findViewById(R.id.ll2);
            float x1 = row1.getLeft() + (top.getLeft() + top.getRight()) / 2f;
            float x2 = row2.getLeft() + (bottom.getLeft() + bottom.getRight()) / 2f;
            Bitmap b = draw(board);
            assertEquals(LINE, b.getPixel(Math.round((x1 + x2) / 2), (row1.getBottom() + row2.getTop()) / 2));
        }
    }

    @Test
    public void flipCardShowsAndVoicesEachWordAndEndsAfterTheLastGroup() throws Exception {
        realTimeAnimations();                                   // a tap can come while the next group waits
        MobanActivity a = openLink("l2", 4);
        Fragment f = until(a, CardFragment.class);
        int[] cards = {R.id.btn_rl1, R.id.btn_rl2, R.id.btn_rl3};
        int[] backs = {R.id.image_def1, R.id.image_def2, R.id.image_def3};
        int[] faces = {R.id.rl1, R.id.rl2, R.id.rl3};
        int[] tv = {R.id.tv1, R.id.tv2, R.id.tv3};
        for (String[] words : new String[][]{{"dog", "sun", "cat"}, {"apple", "cat", "dog"}}) {
            until(() -> words[0].equals(text(f, R.id.tv1)));   // the group is laid out
            for (int i = 0; i < 3; i++) {
                assertEquals(View.VISIBLE, f.getView().findViewById(backs[i]).getVisibility());
                assertEquals(View.INVISIBLE, f.getView().findViewById(faces[i]).getVisibility());
            }
            for (int i = 0; i < 3; i++) {
                String voice = media(words[i] + ".wav");
                long before = sounds.stream().filter(DataSource.toDataSource(voice)::equals).count();
                tap(f, cards[i]);
                assertEquals(View.VISIBLE, f.getView().findViewById(faces[i]).getVisibility());
                assertEquals(words[i], text(f, tv[i]));
                assertFalse(f.getView().findViewById(cards[(i + 1) % 3]).isClickable()); // until the word is said
                until(() -> sounds.stream().filter(DataSource.toDataSource(voice)::equals).count() > before);
            }
            tap(f, cards[0]);                                   // once more while the next group or the reward waits
        }
        until(() -> good(f));
        Fragment finish = until(a, LinkFinishFragment.class);
        assertEquals("200", text(finish, R.id.tv_jf));
        run(1000);
        assertFalse(good(finish));                              // one praise, and it is closed
    }

    @Test
    public void flipCardTakesTheNextCardWhenAWordFailsToPlay() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(400, 20);
            if (source.equals(DataSource.toDataSource(media("dog.wav")))) info.scheduleErrorAtOffset(100, 1, 0);
            return info;
        });
        MobanActivity a = openLink("l2", 4);
        Fragment f = until(a, CardFragment.class);
        until(() -> "dog".equals(text(f, R.id.tv1)));
        tap(f, R.id.btn_rl1);                                   // dog: its voice fails
        tap(f, R.id.btn_rl2);
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.rl2).getVisibility());
    }

    /** Back while the first word plays, then continue: the word still gets one full count-down. */
    @Test
    public void wordReadingCountsDownOnceAfterBackAndContinueDuringAWord() throws Exception {
        MobanActivity a = openLink("l1", 1);                    // word_pronounciation: apple, cat
        Fragment f = until(a, WordFYFragment.class);
        until(() -> heard(media("apple.wav")));
        tap(f, R.id.btn_back);
        tap(inPopup(a, R.id.btn_continue));
        until(() -> heard(media("cat.wav")));
        run(1500);
        assertEquals(WordFYFragment.class, step(a).getClass()); // cat is not skipped
        assertFalse(good(f));
    }

    /** A word to follow takes one recording, and leaving while its praise waits is safe. */
    @Test
    public void wordFollowTakesOneRecordingAndCanBeLeftAfterIt() throws Exception {
        realTimeAnimations();                                   // the sound bars animate almost forever
        Object[][] links = {{"l2", 2, WordGDFragment.class}, {"l1", 2, WordGDFragment2.class}}; // sun, dog
        for (Object[] step : links) {
            @SuppressWarnings("unchecked")
            Fragment f = until(openLink((String) step[0], (Integer) step[1]), (Class<? extends Fragment>) step[2]);
            tap(f, R.id.btn_record);
            assertFalse(f.getView().findViewById(R.id.btn_record).isClickable());
            View playing = f.getView().findViewById(R.id.iv_play_record_anim);
            until(() -> playing.getVisibility() == View.VISIBLE);  // the recording is played back
            until(() -> playing.getVisibility() != View.VISIBLE);
            leave();                                            // while the praise waits
        }
        assertEquals("[]", errors.toString());
    }

    // ---- the finish screen ----

    @Test
    public void finishScreenRecordsTheLinkAndPlaysItAgainOrOpensTheReportAfterTheLastLink() throws Exception {
        record("l2s1", 2);                                      // the earlier links are done
        record("l2s2", 1);
        record("l2s3", 1);
        record("l2s4", 2);
        MobanActivity a = openLink("l2", 4);
        LinkFinishFragment finish = flipAllCards(a);
        assertEquals("200", text(finish, R.id.tv_jf));
        until(() -> recordOf("l2s5") != null);
        assertEquals(2, recordOf("l2s5").get("star_count").getAsInt());

        tap(finish, R.id.btn_again);                            // 109: the same link again
        assertTrue(a.isFinishing());
        MobanActivity again = (MobanActivity) follow();
        assertEquals("l2s5", again.getIntent().getStringExtra("link_id"));
        assertEquals(4, again.getIntent().getIntExtra("commondity_type", -1));

        finish = flipAllCards(again);
        tap(finish, R.id.btn_next);                             // 110 after the last link: the report
        Activity report = follow();
        assertEquals(ReportActivity.class, report.getClass());
        until(() -> "800".equals(((TextView) view(report, R.id.tv_jf)).getText().toString()));

        backToLesson();
        until(() -> rowFinished(4));
        tap(row(5).findViewById(R.id.ll));                      // the report row now opens
        assertEquals(ReportActivity.class, follow().getClass());
    }

    /** The whole link l1s4 (four quiz steps) from its splash to its finish screen, then the next link. */
    @Test
    public void aWholeLinkPlaysEveryStepCarriesThePointsAndIsRecorded() throws Exception {
        MobanActivity a = openLink("l1", 3);
        assertEquals("Quiz", ((TextView) view(a, R.id.tv)).getText().toString());
        assertEquals(View.VISIBLE, view(a, R.id.rl_splash).getVisibility());
        tap(until(a, ListenWordFragment.class), R.id.ll2);
        Fragment pictures = until(a, PictureFromWordFragment.class);
        until(() -> heard(media("dog.wav")));
        tap(pictures, R.id.image_word5);
        until(() -> "cat".equals(text(pictures, R.id.tv_word)));
        tap(pictures, R.id.image_word1);
        Fragment words = until(a, WordFromPictureFragment.class);
        until(() -> heard(media("apple.wav")));
        tap(words, R.id.rl1);
        Fragment listen = until(a, ListenWordFragment2.class);
        assertEquals("400", text(listen, R.id.tv_jf));
        tap(listen, R.id.ll1);
        Fragment finish = until(a, LinkFinishFragment.class);
        assertEquals("500", text(finish, R.id.tv_jf));
        until(() -> recordOf("l1s4") != null);
        assertEquals(5, recordOf("l1s4").get("star_count").getAsInt());

        tap(finish, R.id.btn_next);                             // 110: the next link
        MobanActivity next = (MobanActivity) follow();
        assertEquals("l1s5", next.getIntent().getStringExtra("link_id"));
        backToLesson();
        until(() -> rowFinished(3));
        tap(row(4).findViewById(R.id.ll));                      // the next link now opens from the lesson
        assertEquals("l1s5", ((MobanActivity) follow()).getIntent().getStringExtra("link_id"));
    }

    // ---- helpers ----

    /**
     * Animations take their time on the looper's clock, a frame for each step of until(), instead
     * of running back to back (and moving the clock on) within one idle.
     */
    private static void realTimeAnimations() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(50));
    }

    private LinkFinishFragment flipAllCards(MobanActivity a) throws Exception {
        Fragment f = until(a, CardFragment.class);
        for (String first : new String[]{"dog", "apple"}) {    // two groups
            until(() -> first.equals(text(f, R.id.tv1)));
            tap(f, R.id.btn_rl1);
            tap(f, R.id.btn_rl2);
            tap(f, R.id.btn_rl3);
        }
        return (LinkFinishFragment) until(a, LinkFinishFragment.class);
    }

    /**
     * Opens the lesson screen as the class tab does, then taps the link's row. A row opens once
     * the link before it is finished, so the earlier links are recorded first (one star each).
     */
    private MobanActivity openLink(String lessonId, int row) throws Exception {
        for (int i = 1; i <= row; i++) {                      // rows 0..row-1 are sections s1..s<row>
            if (recordOf(lessonId + "s" + i) == null) record(lessonId + "s" + i, 1);
        }
        ClassHourListBean hour = null;
        for (JsonElement e : get("app/user/lesson/list?subject=English").getAsJsonArray()) {
            if (e.getAsJsonObject().get("_id").getAsString().equals(lessonId)) {
                hour = GsonUtil.getInstance().fromJson(e, ClassHourListBean.class);
            }
        }
        Intent intent = new Intent(app, ClassLinkActivity.class).putExtra("class_hour_bean", hour);
        lesson = Robolectric.buildActivity(ClassLinkActivity.class, intent).setup();
        until(() -> rows().getAdapter().getItemCount() == 6);
        tap(row(row).findViewById(R.id.ll));
        lesson.pause().stop();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MobanActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(row, started.getIntExtra("commondity_type", -1));
        link = Robolectric.buildActivity(MobanActivity.class, started).setup();
        return link.get();
    }

    private void backToLesson() {
        lesson.restart().start().resume();
    }

    private RecyclerView rows() {
        return lesson.get().findViewById(R.id.recycleview);
    }

    private View row(int i) {
        rows().scrollToPosition(i);
        until(() -> rows().getLayoutManager().findViewByPosition(i) != null);
        return rows().getLayoutManager().findViewByPosition(i);
    }

    private boolean rowFinished(int i) {
        ImageView lock = row(i).findViewById(R.id.iv_lock);
        return shadowOf(lock.getDrawable()).getCreatedFromResId() == R.drawable.icon_lock;
    }

    private static Fragment step(MobanActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.layFrame);
    }

    private static Fragment until(MobanActivity a, Class<? extends Fragment> type) {
        until(() -> type.isInstance(step(a)) && step(a).getView() != null);
        return step(a);
    }

    /** Lets the app run (main looper and real time) until done. */
    private static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A finger tap: waits until the view takes taps, then clicks it. */
    private static void tap(View v) {
        until(v::isClickable);
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Fragment f, int id) {
        tap(f.getView().findViewById(id));
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** Whether a popup (BasePopup window) shown over the screen passes the check. */
    private static boolean popup(Activity a, Predicate<View> check) {
        ShadowWindowManagerImpl windows = Shadow.extract(a.getSystemService(Context.WINDOW_SERVICE));
        for (View v : windows.getViews()) {
            if (v.getClass().getName().startsWith("razerdp.") && v.isShown() && check.test(v)) return true;
        }
        return false;
    }

    /** Whether the view or one below it has the id (a popup's root keeps findViewById to itself). */
    private static boolean holds(View v, int id) {
        return find(v, id) != null;
    }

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

    /** The view with the id in a popup, once it shows. */
    private static View inPopup(Activity a, int id) {
        View[] found = new View[1];
        until(() -> popup(a, v -> (found[0] = find(v, id)) != null));
        return found[0];
    }

    /** GoodDialog shows its praise. */
    private static boolean good(Fragment f) {
        return popup(f.getActivity(), v -> texts(v).contains("真棒！"));
    }

    private boolean heard(int raw) {
        return sounds.contains(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + raw));
    }

    private boolean heard(String url) {
        return sounds.contains(DataSource.toDataSource(url));
    }

    private String media(String name) {
        return server.origin() + "/media/" + name;
    }

    private static int lines(ViewGroup board) {
        int n = 0;
        for (int i = 0; i < board.getChildCount(); i++) if (board.getChildAt(i) instanceof DrawLineView) n++;
        return n;
    }

    private static Bitmap draw(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** Which placeholder picture (apple, cat, dog, sun) the image view shows, by its colour. */
    private static String picture(ImageView iv) throws Exception {
        until(() -> iv.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        int colour = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        for (String name : new String[]{"apple", "cat", "dog", "sun"}) {
            byte[] png = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/media/" + name + ".png"));
            Bitmap file = BitmapFactory.decodeByteArray(png, 0, png.length);
            if (file.getPixel(32, 32) == colour) return name;
        }
        throw new AssertionError("unknown picture");
    }

    // ---- the server, as the app reaches it ----

    private JsonElement get(String path) throws Exception {
        return call(new Request.Builder().url(server.origin() + "/" + path));
    }

    private void record(String sectionId, int stars) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("section_id", sectionId);
        body.addProperty("star_count", stars);
        body.addProperty("word_count", stars * 3);
        call(new Request.Builder().url(server.origin() + "/sectionrecord/create")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())));
    }

    private JsonElement call(Request.Builder request) throws Exception {
        try (Response r = new OkHttpClient().newCall(request.header("token", token).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject().get("data");
        }
    }

    private JsonObject recordOf(String sectionId) {
        for (JsonObject r : server.records(PHONE)) {
            if (r.get("section_id").getAsString().equals(sectionId)) return r;
        }
        return null;
    }
}
