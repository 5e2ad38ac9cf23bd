/*
 * Robolectric tests that drive the home tab as a user would, against the stub server held in the
 * shared `server` field. Each test starts the main activity through `AppTestBase`, taps views and
 * takes the next started activity with `follow()`. It then checks titles, toasts, loaded URLs or
 * what the server recorded. Tests that need a session call `logIn()` before `startApp()`, so the
 * app starts with that login in place. One test stops the shared server and must start it again
 * before it returns, because the other tests reuse the field.
 */
package com.solradex.aik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.solradex.aik.bean.SplashBean;
import com.solradex.aik.ui.activitys.CounselingCourseActivity;
import com.solradex.aik.ui.activitys.ExchangeCourseActivity;
import com.solradex.aik.ui.activitys.HowHaveAClassActivity;
import com.solradex.aik.ui.activitys.LoginActivity;
import com.solradex.aik.ui.activitys.MainActivity;
import com.solradex.aik.ui.activitys.ProductActivity;
import com.solradex.aik.ui.activitys.WebDetailActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.Arrays;

import stubserver.StubServer;

/**
 * The home tab's jobs, each from the launcher screen (README "Start") against the seed data. The
 * screen is a phone's height so that the whole product list is laid out.
 */
@Config(qualifiers = "w360dp-h760dp")
public class HomeTest extends AppTestBase {

    /** Starts the app and waits for the home products. */
    private MainActivity startHome() {
        // Starts the app and blocks until the product list has laid out at least one row. Callers
        // can then tap rows or home buttons right away.
        MainActivity main = startApp();
        RecyclerView rows = view(main, R.id.recycleview);
        waitFor(() -> rows.getChildCount() > 0, 5000);
        return main;
    }

    /**
     * Robolectric's most recently created dialog, cast on the assumption that it is the loading
     * dialog. It is null until the app has shown a dialog.
     */
    private static ProgressDialog loadingDialog() {
        return (ProgressDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the shared toolbar title, which every screen opened from home is expected to carry
     * under `tv_toolbar_title`.
     */
    private static String title(Activity a) {
        return AppTestBase.<TextView>view(a, R.id.tv_toolbar_title).getText().toString();
    }

    @Test
    public void homeShowsSeedBannersAndProductsUnderOneHeaderEach() {
        MainActivity main = startApp();
        RecyclerView rows = view(main, R.id.recycleview);
        // Waits for exactly three row views before the texts are joined and compared, so a partly
        // filled list cannot pass.
        waitFor(() -> rows.getChildCount() == 3, 5000);
        // The loading dialog is checked after the data arrived. It must have been created with
        // this message and must be dismissed by now.
        assertEquals("加载中...", shadowOf(loadingDialog()).getMessage().toString());
        assertFalse(loadingDialog().isShowing());
        assertEquals(2, this.<Banner<?, ?>>view(main, R.id.banner).getRealCount());
        assertEquals("体验课 | 英语启蒙体验课 | 3节课 | 动画、跟读和小游戏，轻松开口说英语 | ￥9.9 | 原价￥99 | 详情 | "
                        + "自然拼读体验课 | 2节课 | 字母发音入门 | ￥9.9 | 原价￥69 | 详情 | "
                        + "系统课 | 英语启蒙系统课 | 48节课 | 一年系统学习，每周两节 | ￥1999 | 原价￥2999 | 详情 | ",
                texts(rows));
    }

    @Test
    public void loadingDialogClosesWhenTheHomeRequestFails() {
        // With the server stopped, the home request fails. The `finally` block restarts the server
        // on the port of `api_base_url`, so tests after this one reach a live server even if an
        // assertion throws.
        server.stop();
        try {
            MainActivity main = startApp();
            // The null check comes first because no dialog may exist yet when polling begins.
            waitFor(() -> loadingDialog() != null && !loadingDialog().isShowing(), 5000);
            assertEquals("网络请求失败", lastToast());
            assertEquals(0, this.<RecyclerView>view(main, R.id.recycleview).getChildCount());
        } finally {
            server = StubServer.start(Uri.parse(app.getString(R.string.api_base_url)).getPort());
        }
    }

    /** A splash bean can be put in an Intent (serialized) with the elements of its lists. */
    @Test
    public void splashBeanSerializesWithItsLists() throws Exception {
        SplashBean bean = new SplashBean();
        bean.spaces = Arrays.asList(new SplashBean.SpacesBean());
        bean.lots = Arrays.asList(new SplashBean.LotsBean());
        // Passes just by not throwing. `writeObject` raises `NotSerializableException` if the bean
        // or any element of its two lists cannot be serialized.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(bean);
    }

    /** Taps the banner page on screen. */
    private static void tapBanner(Banner<?, ?> banner) {
        // The first child of `ViewPager2` is its internal `RecyclerView`. The page of the current
        // item is found by adapter position, which assumes that page is laid out; otherwise the
        // holder would be null.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
    }

    @Test
    public void bannerTapsOpenTheLinkPageOrHandTheProductToWeChat() {
        MainActivity main = startHome();
        Banner<?, ?> banner = view(main, R.id.banner);
        tapBanner(banner);
        // Remembers the page tapped first, lets 3500 ms of looper time pass for the banner's
        // auto-loop, then waits until another page is current. The second tap therefore hits the
        // other banner.
        int first = banner.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500)); // the banner's auto-loop
        waitFor(() -> banner.getCurrentItem() != first, 2000);
        tapBanner(banner);

        // WeChat is not installed: the SDK refuses the mini-program request and starts nothing
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.equals("sendReq failed for wechat app signature check failed")));
        // Only the first tap started an activity. The WeChat tap started none, so nothing is left
        // to follow.
        Activity web = follow();
        assertTrue(web instanceof WebDetailActivity);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("详情", title(web));
        assertEquals(server.origin() + "/media/page.html",
                shadowOf(webView(view(web, R.id.container))).getLastLoadedUrl());
    }

    @Test
    public void productButtonOpensTheProductPageOnItsLink() {
        MainActivity main = startHome();
        // Taps the button inside the first product row.
        this.<RecyclerView>view(main, R.id.recycleview).getChildAt(0).findViewById(R.id.btn).performClick();
        Activity product = follow();
        assertTrue(product instanceof ProductActivity);
        assertEquals("课程详情", title(product));
        WebView web = webView(view(product, R.id.container));
        // The product page loads its URL only after its own data arrives, so the test polls before
        // comparing.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 5000);
        assertEquals(server.origin() + "/media/page.html?product=p1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void howAClassGoesOpensAndBackReturnsHome() {
        MainActivity main = startHome();
        view(main, R.id.btn_shangke).performClick();
        Activity how = follow();
        assertTrue(how instanceof HowHaveAClassActivity);
        assertEquals("如何上课", title(how));
        // `left_btn` finishes this screen without starting another, which leaves the main activity
        // underneath.
        view(how, R.id.left_btn).performClick();
        assertTrue(how.isFinishing());
        assertFalse(main.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Types a code into the exchange screen and submits it. The result arrives later as a toast or
     * as the screen finishing.
     */
    private static void exchange(Activity ex, String code) {
        AppTestBase.<EditText>view(ex, R.id.et_code).setText(code);
        view(ex, R.id.btn_exchange).performClick();
    }

    @Test
    public void exchangedCourseAppearsInTheClassTab() {
        logIn();
        MainActivity main = startApp();
        // Before the exchange, the class tab lists the seed lesson and not the phonics lesson, so
        // its later appearance comes from the exchange.
        view(main, R.id.nav_class).performClick();
        idle(10);
        ViewPager pager = view(main, R.id.viewpager);
        waitFor(() -> texts(pager).contains("Lesson 1 Apple and Cat"), 5000);
        assertFalse(texts(pager).contains("Letter Sounds"));

        view(main, R.id.nav_home).performClick();
        view(main, R.id.btn_duihuan).performClick();
        Activity ex = follow();
        assertTrue(ex instanceof ExchangeCourseActivity);
        assertEquals("兑换课程", title(ex));
        exchange(ex, "PHONICS01");
        waitFor(ex::isFinishing, 5000);
        assertEquals("兑换成功", lastToast());
        assertTrue(server.holdsCourse(PHONE, "c2"));

        // the lists reload on the app's own signal; the Phonics page now shows the new lesson
        view(main, R.id.nav_class).performClick();
        ((View) this.<SlidingTabLayout>view(main, R.id.tablayout).getTitleView(1).getParent()).performClick();
        waitFor(() -> texts(pager).contains("Phonics A | Lesson1 | Lesson 1 Letter Sounds"), 5000);
        // its lesson of three links lists them and the report row
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (texts(pager.getChildAt(i)).contains("Letter Sounds")) pager.getChildAt(i).findViewById(R.id.shadow1).performClick();
        }
        RecyclerView rows = view(follow(), R.id.recycleview);
        waitFor(() -> rows.getAdapter().getItemCount() == 4, 5000);
    }

    @Test
    public void exchangeRefusesEmptyUsedAndUnknownCodes() {
        logIn();
        MainActivity main = startApp();
        view(main, R.id.nav_me).performClick();
        idle(10);
        view(main, R.id.btn_course).performClick();
        Activity ex = follow();
        assertTrue(ex instanceof ExchangeCourseActivity);
        // A blank code is refused on the device, so its toast is checked at once. The used and
        // unknown codes need a server round trip and are polled.
        exchange(ex, "  ");
        assertEquals("请输入兑换码", lastToast());
        exchange(ex, "USED0001");
        waitFor(() -> "兑换码已使用".equals(lastToast()), 5000);
        exchange(ex, "NOPE");
        waitFor(() -> "兑换码不存在".equals(lastToast()), 5000);
        assertFalse(ex.isFinishing());
        // None of the three refusals may give the account the course, and the screen stays open
        // for another try.
        assertFalse(server.holdsCourse(PHONE, "c2"));
    }

    @Test
    public void exchangeWhenLoggedOutGoesToLogin() {
        // Without `logIn()`, the server refuses the exchange. The app then finishes the main
        // activity and opens login, and the code must stay unused.
        MainActivity main = startApp();
        view(main, R.id.btn_duihuan).performClick();
        Activity ex = follow();
        exchange(ex, "PHONICS01");
        waitFor(ex::isFinishing, 5000);
        assertEquals("未登录", lastToast());
        assertTrue(main.isFinishing());
        assertTrue(follow() instanceof LoginActivity);
        assertFalse(server.codeUsed("PHONICS01"));
    }

    @Test
    public void consultantShowsFromHomeAndFromMe() {
        MainActivity main = startApp();
        // The contact text expected on both routes into the consultant screen.
        String expected = "顾问：王老师\n微信：aik_teacher\n电话：400-000-0000";
        view(main, R.id.btn_zixun).performClick();
        Activity fromHome = follow();
        assertTrue(fromHome instanceof CounselingCourseActivity);
        assertEquals("课程咨询", title(fromHome));
        waitFor(() -> expected.equals(AppTestBase.<TextView>view(fromHome, R.id.tv_consultant).getText().toString()), 5000);
        // The QR image arrives after the text, so it gets its own wait.
        waitFor(() -> AppTestBase.<ImageView>view(fromHome, R.id.iv_qrcode).getDrawable() != null, 5000);
        view(fromHome, R.id.left_btn).performClick();
        assertTrue(fromHome.isFinishing());

        // The same consultant screen, opened from the Me tab after its page has had time to
        // settle.
        view(main, R.id.nav_me).performClick();
        idle(10);
        view(main, R.id.btn_consult).performClick();
        Activity fromMe = follow();
        assertTrue(fromMe instanceof CounselingCourseActivity);
        waitFor(() -> expected.equals(AppTestBase.<TextView>view(fromMe, R.id.tv_consultant).getText().toString()), 5000);
    }
}
