/*
 * Robolectric tests that drive the account screens end to end against the server field: each test
 * starts MainActivity, clicks through login, agreement, settings or password screens, and checks
 * toasts, stored login state and the server's records. Rx computation time runs on a
 * TestScheduler, so throttled taps and the SMS countdown move only when the test advances the
 * clock. Network results are awaited with waitFor under a 5000 ms limit. Rx errors that reach the
 * global handler are collected and fail the test in resetClock.
 */
package com.solradex.aik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.solradex.aik.bean.LoginBean;
import com.solradex.aik.ui.activitys.AgentActivity;
import com.solradex.aik.ui.activitys.LoginActivity;
import com.solradex.aik.ui.activitys.MainActivity;
import com.solradex.aik.ui.activitys.RetrievePassword1Activity;
import com.solradex.aik.ui.activitys.RetrievePasswordActivity;
import com.solradex.aik.ui.activitys.SettingActivity;
import com.solradex.aik.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Account jobs from the app's start: SMS-code and password login, the agreement links, change
 * password, log out and session expiry.
 */
public class AccountTest extends AppTestBase {

    /** RxClick's 1 s throttle and the code countdown run on this clock instead of real time. */
    private final TestScheduler clock = new TestScheduler();

    /** Errors that no subscriber handled: on a device each one crashes the app. */
    private final List<Throwable> crashes = new ArrayList<>();

    /**
     * Runs before each test, so throttleFirst and the countdown, which use the computation
     * scheduler, follow clock.
     */
    @Before
    public void useTestClock() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    /**
     * Reset comes first, so later tests get real schedulers back even when the crash assertion
     * fails.
     */
    @After
    public void resetClock() {
        RxJavaPlugins.reset();
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    /** Switches to a tab and returns the shown fragment's view. */
    private View tab(MainActivity main, int navId) {
        // Idling the main looper lets the fragment switch finish before curFragment is read.
        view(main, navId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.curFragment.getView();
    }

    /** A tap after the throttle window of the previous one. */
    private void tap(View v) {
        // Moving the clock 1 s puts this tap outside throttleFirst's window so it is not
        // swallowed; the first click on a view needs no advance.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // performClick returns false when the view has no click listener, so this also checks the
        // view is bound.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) view(a, id)).setText(text);
    }

    private LoginActivity loginFromClassTab(MainActivity main) {
        View classTab = tab(main, R.id.nav_class);
        // The class tab shows its login panel only while logged out.
        assertEquals(View.VISIBLE, classTab.findViewById(R.id.rl_login).getVisibility());
        classTab.findViewById(R.id.btn_login).performClick();
        return (LoginActivity) follow();
    }

    /** Waits for LoginActivity to hand over to MainActivity with the user stored. */
    private MainActivity loggedIn(LoginActivity login) {
        // LoginActivity finishes after a successful login; the stored flag and user are checked
        // before following to the next screen.
        waitFor(login::isFinishing, 5000);
        assertTrue(SpUtils.getLoginStatus());
        assertEquals("Lily", SpUtils.getUserBena().getName());
        return (MainActivity) follow();
    }

    /** The class tab lists the subjects and the me tab shows the user, without login buttons. */
    private void assertLoggedInTabs(MainActivity main) {
        View classTab = tab(main, R.id.nav_class);
        assertEquals(View.VISIBLE, classTab.findViewById(R.id.constraintlayout).getVisibility());
        assertEquals(View.INVISIBLE, classTab.findViewById(R.id.rl_login).getVisibility());
        // Subjects arrive over the network, so their text is awaited instead of read at once.
        waitFor(() -> texts(classTab).contains("English | Phonics"), 5000);
        View meTab = tab(main, R.id.nav_me);
        assertEquals("Lily", ((TextView) meTab.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, meTab.findViewById(R.id.btn_login).getVisibility());
    }

    @Test
    public void logInBySmsCode() {
        LoginActivity login = loginFromClassTab(startApp());
        View code = view(login, R.id.btn_code);
        View submit = view(login, R.id.btn_login);

        // Neither code nor submit has been clicked yet, so these plain clicks pass the throttle.
        code.performClick();
        assertEquals("请填写手机号码", lastToast());
        submit.performClick();
        assertEquals("请填写手机号码", lastToast());
        type(login, R.id.edit_phone, PHONE);
        // From here each repeat click on submit goes through tap to clear the 1 s throttle.
        tap(submit);
        assertEquals("请填写验证码", lastToast());
        // No code has been sent, since both earlier checks stopped before any request.
        assertNull(server.smsCode(PHONE, 1));

        tap(code);
        // triggerActions runs only work already due, which starts the countdown without moving it,
        // so the label still shows 60.
        clock.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(code.isEnabled());
        assertEquals("重新获取(60)", ((TextView) code).getText().toString());
        // The request itself goes over the network, so its result is awaited separately from the
        // countdown.
        waitFor(() -> server.smsCode(PHONE, 1) != null, 5000);
        // One simulated second moves the countdown from 60 to 59.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("重新获取(59)", ((TextView) code).getText().toString());

        String sms = server.smsCode(PHONE, 1);
        // Picks a code that differs from the one sent, whatever it is.
        type(login, R.id.edit_code, sms.equals("000000") ? "111111" : "000000");
        tap(submit);
        waitFor(() -> "验证码错误或已过期".equals(lastToast()), 5000);
        assertFalse(login.isFinishing());
        // A rejected code leaves the user on the login screen with nothing stored.
        assertFalse(SpUtils.getLoginStatus());

        type(login, R.id.edit_code, sms);
        tap(submit);
        MainActivity main = loggedIn(login);
        // the countdown outlives the login screen
        destroyFinished();
        // Ticks that land after LoginActivity is destroyed must raise no Rx error, or resetClock
        // fails the test.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertLoggedInTabs(main);
    }

    @Test
    public void logInByPassword() {
        MainActivity main = startApp();
        tab(main, R.id.nav_me).findViewById(R.id.ll_login).performClick();
        LoginActivity login = (LoginActivity) follow();
        TextView mode = view(login, R.id.btn_password);

        // btn_password switches between the two modes, and its label names the mode it would
        // switch to.
        mode.performClick();
        assertEquals("验证码登录", mode.getText().toString());
        assertEquals(View.GONE, view(login, R.id.rl_sms).getVisibility());
        assertEquals(View.VISIBLE, view(login, R.id.edit_password).getVisibility());
        tap(mode);
        assertEquals("密码登录", mode.getText().toString());
        assertEquals(View.VISIBLE, view(login, R.id.rl_sms).getVisibility());
        assertEquals(View.GONE, view(login, R.id.edit_password).getVisibility());
        // The third click leaves password mode on for the rest of the test.
        tap(mode);

        View submit = view(login, R.id.btn_login);
        type(login, R.id.edit_phone, PHONE);
        // A plain click is enough because submit has not been clicked before.
        submit.performClick();
        assertEquals("请填写密码", lastToast());
        type(login, R.id.edit_password, PASSWORD + "x");
        tap(submit);
        waitFor(() -> "手机号或密码错误".equals(lastToast()), 5000);
        assertFalse(login.isFinishing());

        type(login, R.id.edit_password, PASSWORD);
        tap(submit);
        assertLoggedInTabs(loggedIn(login));
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        LoginActivity login = loginFromClassTab(startApp());
        TextView privacy = view(login, R.id.privacy);
        Spanned text = (Spanned) privacy.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // The agreement text carries exactly two clickable spans, checked in order by their text.
        assertEquals(2, spans.length);
        String[] urls = {"https://cdn.app.example/agreement/privacy.html", "https://cdn.app.example/agreement/user.html"};
        for (int i = 0; i < 2; i++) {
            assertEquals(i == 0 ? "《隐私协议》" : "《用户协议》",
                    text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            // Calling onClick directly runs what a tap on that span would.
            spans[i].onClick(privacy);
            AgentActivity page = (AgentActivity) follow();
            assertEquals(i == 0 ? "隐私协议" : "用户协议", ((TextView) view(page, R.id.tv_toolbar_title)).getText().toString());
            // The loaded URL is read from the WebView inside the page's container.
            assertEquals(urls[i], shadowOf(webView(view(page, R.id.container))).getLastLoadedUrl());
            // a page with no history: back leaves the screen
            view(page, R.id.left_btn).performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void changePassword() {
        MainActivity main = startApp();
        tab(main, R.id.nav_me).findViewById(R.id.btn_setting).performClick();
        SettingActivity setting = (SettingActivity) follow();
        view(setting, R.id.btn_change_password).performClick();
        RetrievePasswordActivity ask = (RetrievePasswordActivity) follow();
        type(ask, R.id.edit_phone, PHONE);
        view(ask, R.id.btn_code).performClick();
        waitFor(() -> server.smsCode(PHONE, 2) != null, 5000);
        type(ask, R.id.edit_code, server.smsCode(PHONE, 2));
        view(ask, R.id.btn_next).performClick();
        RetrievePassword1Activity reset = (RetrievePassword1Activity) follow();

        View ok = view(reset, R.id.btn_next);
        // A mismatched pair and a matching six-character pair must both draw the mismatch toast,
        // and the server password stays unchanged afterwards.
        for (String[] pair : new String[][] {{"abc1234", "abc1235"}, {"abc123", "abc123"}}) {
            type(reset, R.id.edit_password, pair[0]);
            type(reset, R.id.edit_password1, pair[1]);
            ok.performClick();
            assertEquals("2次密码不一致", lastToast());
        }
        assertTrue(server.checkPassword(PHONE, PASSWORD));

        type(reset, R.id.edit_password, "newpass7");
        type(reset, R.id.edit_password1, "newpass7");
        ok.performClick();
        waitFor(() -> "修改成功,请重新登录".equals(lastToast()), 5000);
        // Success is checked on the server: the new password works and the old one no longer does.
        assertTrue(server.checkPassword(PHONE, "newpass7"));
        assertFalse(server.checkPassword(PHONE, PASSWORD));
    }

    @Test
    public void logOut() throws IOException {
        // The user's token is kept so the server can be asked about it after logout.
        LoginBean user = logIn();
        MainActivity main = startApp();
        tab(main, R.id.nav_me).findViewById(R.id.btn_setting).performClick();
        SettingActivity setting = (SettingActivity) follow();
        View logout = view(setting, R.id.btn_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        waitFor(setting::isFinishing, 5000);
        // Logout finishes both SettingActivity and MainActivity and clears the stored flag and
        // user.
        assertTrue(main.isFinishing());
        assertFalse(SpUtils.getLoginStatus());
        assertNull(SpUtils.getUserBena());
        assertEquals("已退出登录", lastToast());
        // The old token is checked straight against the server, outside the app; after logout its
        // per-user request gets code 9001.
        assertEquals(9001, answerFor(user.getToken()));
        assertTrue(follow() instanceof LoginActivity);

        // the app started again shows the logged-out tabs
        MainActivity again = startApp();
        View classTab = tab(again, R.id.nav_class);
        assertEquals(View.VISIBLE, classTab.findViewById(R.id.rl_login).getVisibility());
        assertEquals(View.INVISIBLE, classTab.findViewById(R.id.constraintlayout).getVisibility());
        View meTab = tab(again, R.id.nav_me);
        assertEquals(View.VISIBLE, meTab.findViewById(R.id.btn_login).getVisibility());
        // The me tab shows its default name when nobody is logged in.
        assertEquals("小帅宝", ((TextView) meTab.findViewById(R.id.tv_name)).getText().toString());
    }

    /** The code the server answers a per-user request made with token. */
    private int answerFor(String token) throws IOException {
        // A separate OkHttpClient sends the token header itself.
        Request request = new Request.Builder().url(server.origin() + "/subject/list").header("token", token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The answer is the top-level code field of the JSON body; try-with-resources closes
            // the response.
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("code").getAsInt();
        }
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        logIn();
        MainActivity main = startApp();
        // Dropping every token on the server makes the stored session fail on the next per-user
        // request.
        server.dropAllTokens();
        // Opening the class tab sends a request with the dropped token.
        tab(main, R.id.nav_class);
        waitFor(main::isFinishing, 5000);
        assertEquals("未登录", lastToast());
        // The last dialog created must not be left showing once MainActivity finishes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(SpUtils.getLoginStatus());
        assertNull(SpUtils.getUserBena());
        assertTrue(follow() instanceof LoginActivity);
        // the later 9001 answers open no second login screen
        run(300);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
