package com.solradex.aik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.solradex.aik.bean.ProjectListBean;
import com.solradex.aik.common.CustomeException;
import com.solradex.aik.mvp.Model.Classmodel;
import com.solradex.aik.ui.activitys.MainActivity;
import com.solradex.aik.ui.activitys.SplashActivity;
import com.solradex.aik.ui.fragment.HomeFragment;
import com.solradex.aik.utils.rx.RxUtils;

import io.reactivex.observers.TestObserver;

import org.junit.Test;

import java.util.List;

/** The start, and the network layer every job rests on. */
public class AppTest extends AppTestBase {

    @Test
    public void launcherLeadsToMainWithHomeTab() {
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(splash instanceof SplashActivity);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 5000);
        MainActivity main = (MainActivity) follow();
        assertTrue(main.curFragment instanceof HomeFragment);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("体验课"), 5000);
    }

    /** The stored token reaches per-user routes, and code 0 becomes the typed data. */
    @Test
    public void storedTokenOpensPerUserRoutes() {
        logIn();
        TestObserver<RxUtils.Optional<List<ProjectListBean>>> subjects = new Classmodel().getProjectList().test();
        waitFor(() -> subjects.valueCount() + subjects.errorCount() > 0, 5000);
        subjects.assertNoErrors();
        assertEquals("English", subjects.values().get(0).getIncludeNull().get(0).getName());
    }

    /** A nonzero code becomes CustomeException with the server's msg and code. */
    @Test
    public void withoutTokenServerCodeBecomesCustomeException() {
        TestObserver<RxUtils.Optional<List<ProjectListBean>>> subjects = new Classmodel().getProjectList().test();
        waitFor(() -> subjects.valueCount() + subjects.errorCount() > 0, 5000);
        CustomeException e = (CustomeException) subjects.errors().get(0);
        assertEquals(9001, e.getCode());
        assertEquals("未登录", e.getMessage());
    }
}
