package com.solradex.aik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.solradex.aik.bean.ClassHourListBean;
import com.solradex.aik.bean.ClassLinkListBean;
import com.solradex.aik.bean.RxBusBean;
import com.solradex.aik.mvp.Model.Classmodel;
import com.solradex.aik.ui.activitys.ClassLinkActivity;
import com.solradex.aik.ui.activitys.LoginActivity;
import com.solradex.aik.ui.activitys.MainActivity;
import com.solradex.aik.ui.activitys.MobanActivity;
import com.solradex.aik.ui.activitys.ReportActivity;
import com.solradex.aik.ui.fragment.ClassFragment;
import com.solradex.aik.ui.fragment.ShareFragmentDialog;
import com.solradex.aik.utils.Utils;
import com.solradex.aik.utils.rx.RxBus;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import per.wsj.library.AndRatingBar;

/**
 * The class tab's jobs from the app's start (Splash -> Main -> the "Classes" tab): subjects and
 * lessons, a lesson's links, the lesson report and its sharing.
 */
public class ClassTabTest extends AppTestBase {

    /** Job 1: one tab per subject, the lessons of the subject, the lock, the reload on RxBus 123. */
    @Test
    public void subjectsAndLessons() {
        logIn();
        Activity main = classTab();
        SlidingTabLayout tabs = view(main, R.id.tablayout);
        assertEquals("English", tabs.getTitleView(0).getText().toString());
        assertEquals("Phonics", tabs.getTitleView(1).getText().toString());
        assertEquals(Utils.sp2px(22), tabs.getTitleView(0).getTextSize(), 0.5);
        RecyclerView lessons = lessons(main);
        View first = lessons.getChildAt(0);
        View second = lessons.getChildAt(1);
        assertEquals("Starter English", text(first, R.id.tv_title));
        assertEquals("Lesson 1 Apple and Cat", text(first, R.id.tv_name));
        assertEquals("Lesson 2 Dog and Sun", text(second, R.id.tv_name));
        waitFor(() -> ((ImageView) first.findViewById(R.id.iv)).getDrawable() != null
                && ((ImageView) first.findViewById(R.id.iv_course)).getDrawable() != null, 5000);
        assertEquals(0f, ((AndRatingBar) first.findViewById(R.id.ratingbar)).getRating(), 0);
        assertEquals(View.GONE, first.findViewById(R.id.iv_lock).getVisibility());
        // lesson 2 is locked while lesson 1 is not done: its lock shows and a tap does nothing
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_lock).getVisibility());
        second.findViewById(R.id.btn).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        // lesson 1 done on the server; the list reloads on RxBus 123: 3 stars, lesson 2 open
        for (int i = 1; i <= 5; i++) record("l1s" + i, 1);
        RxBusBean reload = new RxBusBean();
        reload.setRxType(123);
        RxBus.getInstance().post(reload);
        waitFor(() -> ((AndRatingBar) lessons.getChildAt(0).findViewById(R.id.ratingbar)).getRating() == 3, 5000);
        assertEquals(View.GONE, lessons.getChildAt(1).findViewById(R.id.iv_lock).getVisibility());
        lessons.getChildAt(1).findViewById(R.id.btn).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ClassLinkActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("l2", ((ClassHourListBean) opened.getSerializableExtra("class_hour_bean")).get_id());

        // the selected tab's title is enlarged
        ((View) tabs.getTitleView(1).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) view(main, R.id.viewpager)).getCurrentItem());
        assertEquals(Utils.sp2px(22), tabs.getTitleView(1).getTextSize(), 0.5);
        assertEquals(Utils.sp2px(16), tabs.getTitleView(0).getTextSize(), 0.5);
    }

    /**
     * Job 1, logged out: the tab shows its login button, which opens the login screen; told of a
     * login, the same tab lists the subjects.
     */
    @Test
    public void loggedOutClassTabOffersLogin() {
        MainActivity main = startApp();
        view(main, R.id.nav_class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, view(main, R.id.rl_login).getVisibility());
        assertEquals(View.INVISIBLE, view(main, R.id.constraintlayout).getVisibility());
        view(main, R.id.btn_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        logIn();
        ((ClassFragment) main.curFragment).setLoginStatus(true);
        SlidingTabLayout tabs = view(main, R.id.tablayout);
        waitFor(() -> tabs.getTabCount() == 2, 5000);
        assertEquals("English", tabs.getTitleView(0).getText().toString());
        assertEquals(View.VISIBLE, view(main, R.id.constraintlayout).getVisibility());
    }

    /**
     * Job 2: the lesson header and its links; a link opens when the one before it is finished,
     * and coming back from a link reloads the list.
     */
    @Test
    public void lessonLinks() {
        logIn();
        record("l1s1", 2);
        ActivityController<ClassLinkActivity> c = openLesson();
        ClassLinkActivity links = c.get();
        assertEquals("Lesson 1 Apple and Cat", text(links.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("Starter English", text(links.getWindow().getDecorView(), R.id.tv_name));
        assertEquals(2f, ((AndRatingBar) view(links, R.id.ratingbar)).getRating(), 0); // study_status "1"
        waitFor(() -> ((ImageView) view(links, R.id.iv)).getDrawable() != null, 5000);
        RecyclerView rows = view(links, R.id.recycleview);
        assertEquals("Video", text(row(rows, 0), R.id.name));
        assertEquals("Practice", text(row(rows, 4), R.id.name));
        assertEquals(R.drawable.icon_word_gray, drawableRes(row(rows, 1), R.id.icon));
        assertEquals(R.drawable.icon_no_lock, drawableRes(row(rows, 1), R.id.iv_lock));

        // Speaking: Words is not finished, nothing opens; the report neither
        row(rows, 2).findViewById(R.id.ll).performClick();
        row(rows, 5).findViewById(R.id.ll).performClick();
        idle(10);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Words: Video is finished
        row(rows, 1).findViewById(R.id.ll).performClick();
        idle(10);
        Intent words = shadowOf(app).getNextStartedActivity();
        assertEquals(MobanActivity.class.getName(), words.getComponent().getClassName());
        assertEquals("l1s2", ((ClassLinkListBean) words.getSerializableExtra("link_dta")).get_id());
        assertEquals(1, words.getIntExtra("commondity_type", -1));

        // Words gets finished in MobanActivity; back on this screen it shows finished, Speaking opens
        c.pause();
        record("l1s2", 3);
        c.resume();
        waitFor(() -> drawableRes(row(rows, 1), R.id.icon) == R.drawable.icon_word, 5000);
        assertEquals(R.drawable.icon_lock, drawableRes(row(rows, 1), R.id.iv_lock));
        row(rows, 2).findViewById(R.id.ll).performClick();
        idle(10);
        assertEquals("l1s3", ((ClassLinkListBean) shadowOf(app).getNextStartedActivity()
                .getSerializableExtra("link_dta")).get_id());
    }

    /** Job 2: a tap asks for the recording and storage permissions; refused, the toast. */
    @Test
    public void refusedPermissionsShowTheToast() {
        logIn();
        ActivityController<ClassLinkActivity> c = openLesson();
        RecyclerView rows = view(c.get(), R.id.recycleview);
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        row(rows, 0).findViewById(R.id.ll).performClick();
        idle(10);
        ShadowActivity.PermissionsRequest asked = shadowOf(c.get()).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));
        c.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle(10);
        assertEquals("权限请求失败", lastToast());
        // the only screen asked for was the system's permission dialog
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Job 3: the report row opens the lesson report: name, user, stars, numbers, total points. */
    @Test
    public void lessonReport() {
        logIn();
        int[] stars = {3, 2, 1, 3, 2};
        for (int i = 0; i < 5; i++) record("l1s" + (i + 1), stars[i]);
        record("l2s1", 3); // another lesson's record does not count
        Activity report = openReport();
        assertEquals("Lesson 1 Apple and Cat", text(report.getWindow().getDecorView(), R.id.link_name));
        assertEquals("Lily", text(report.getWindow().getDecorView(), R.id.tv_name));
        waitFor(() -> "1100".equals(text(report.getWindow().getDecorView(), R.id.tv_jf)), 5000);
        waitFor(() -> ((ImageView) view(report, R.id.image_profile)).getDrawable() instanceof BitmapDrawable, 5000);
        int percent = Integer.parseInt(text(report.getWindow().getDecorView(), R.id.tv_percent));
        assertTrue(percent >= 60 && percent <= 96);
        int shown = 0;
        int[] ids = {R.id.image_rating1, R.id.image_rating2, R.id.image_rating3, R.id.image_rating4, R.id.image_rating5};
        for (int id : ids) if (view(report, id).getVisibility() == View.VISIBLE) shown++;
        assertEquals(percent < 70 ? 3 : percent < 85 ? 4 : 5, shown);
        assertTrue(text(report.getWindow().getDecorView(), R.id.tv_surpass).matches("超过了\\d+%的小朋友"));
        assertTrue(Integer.parseInt(text(report.getWindow().getDecorView(), R.id.study_number)) >= 20);
    }

    /**
     * Job 4: both share buttons draw the report card and hand it to the WeChat SDK, which reports
     * that WeChat is not installed here; the app says so and goes on.
     */
    @Test
    public void shareReport() {
        logIn();
        for (int i = 1; i <= 5; i++) record("l1s" + i, 2);
        Activity report = openReport();
        waitFor(() -> "1000".equals(text(report.getWindow().getDecorView(), R.id.tv_jf)), 5000);
        view(report, R.id.btn_share).performClick();
        assertEquals("没有安装微信客户端", lastToast());
        view(report, R.id.btn_share1).performClick();
        idle(10);
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(report.isFinishing());
    }

    /** Job 4, the share dialog: it opens on the card of its arguments; without WeChat a share says so. */
    @Test
    public void shareDialogShowsTheCard() {
        MainActivity main = startApp();
        Bundle args = new Bundle();
        args.putString("name", "Lily");
        args.putInt("percent", 80);
        ShareFragmentDialog dialog = ShareFragmentDialog.getInstance(args);
        dialog.show(main.getSupportFragmentManager(), "share");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lily", text(dialog.getDialog().getWindow().getDecorView(), R.id.tv_name));
        dialog.getDialog().findViewById(R.id.btn_wechat).performClick();
        assertEquals("没有安装微信客户端", lastToast());
    }

    // ---- the way there, as a user goes ----

    private final List<ActivityController<ClassLinkActivity>> lessonScreens = new ArrayList<>();

    @After
    public void closeLessonScreens() {
        for (ActivityController<ClassLinkActivity> c : lessonScreens) c.pause().stop().destroy();
    }

    /** Main, "Classes" tapped, the first subject's lessons loaded. */
    private Activity classTab() {
        Activity main = startApp();
        view(main, R.id.nav_class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SlidingTabLayout tabs = view(main, R.id.tablayout);
        waitFor(() -> tabs.getTabCount() == 2 && lessons(main) != null && lessons(main).getChildCount() == 2, 5000);
        return main;
    }

    private static RecyclerView lessons(Activity main) {
        ViewPager pager = view(main, R.id.viewpager);
        return pager.getChildCount() == 0 ? null : pager.getChildAt(0).findViewById(R.id.recycleview);
    }

    /** Taps lesson 1 and opens its links screen, kept so that the test can leave and come back. */
    private ActivityController<ClassLinkActivity> openLesson() {
        Activity main = classTab();
        lessons(main).getChildAt(0).findViewById(R.id.shadow1).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ClassLinkActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ClassLinkActivity> c = Robolectric.buildActivity(ClassLinkActivity.class, intent).setup();
        lessonScreens.add(c);
        RecyclerView rows = view(c.get(), R.id.recycleview);
        waitFor(() -> rows.getAdapter().getItemCount() == 6, 5000);
        shadowOf(app).clearNextStartedActivities();
        return c;
    }

    /** Lesson 1's links, then its report row (the last link is finished). */
    private Activity openReport() {
        ActivityController<ClassLinkActivity> c = openLesson();
        RecyclerView rows = view(c.get(), R.id.recycleview);
        row(rows, 5).findViewById(R.id.ll).performClick();
        idle(10);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    private static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A section record made through the app's own model, as a finished link makes it. */
    private static void record(String sectionId, int stars) {
        AtomicBoolean done = new AtomicBoolean();
        new Classmodel().creatLink(sectionId, stars * 3, stars, "11").subscribe(r -> done.set(true));
        waitFor(done::get, 5000);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int drawableRes(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
