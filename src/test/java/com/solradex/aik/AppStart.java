package com.solradex.aik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

/**
 * The start command (README): launches the manifest's launcher activity as a user would, with the
 * stand-in server running and the permissions granted, lets the main looper run in real time,
 * follows each activity the app starts, and saves a screenshot and the texts of each screen.
 */
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (int n = 1; screen != null; n++) {
            run(2500);
            screenshot(screen, n + "-" + screen.getClass().getSimpleName());
            System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
            Intent next = shadowOf(app).getNextStartedActivity();
            screen = next == null ? null : open(next);
        }
    }
}
