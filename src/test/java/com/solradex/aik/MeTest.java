/*
 * Robolectric tests that start the app, open the me tab and drive the screens it leads to through
 * AppTestBase's helpers (startApp, logIn, follow, waitFor, lastToast) against the stub server.
 * Tests that expect a user call logIn before meTab, and the logged-out test skips it to see the
 * placeholder. The helpers below find views in the tab, fake the photo picker with small
 * solid-colour PNGs and read back which activity was started. Each test checks both the screen and
 * what reached the server, through server.user, server.feedbacks and server.uploadedFile.
 */
package com.solradex.aik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.solradex.aik.ui.fragment.MeFragment;
import com.solradex.aik.ui.activitys.*;
import com.solradex.aik.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/** The me tab's jobs, from the app's start: profile, editing it, feedback, settings and about. */
public class MeTest extends AppTestBase {

    /** Splash, then the main screen, then the me tab: its view (the home tab uses the same ids). */
    private View meTab() {
        // startApp goes through the splash to the main screen. The nav tap only schedules the tab
        // switch, so the main looper is idled first; otherwise the MeFragment may not be in the
        // fragment manager yet.
        FragmentActivity main = startApp();
        view(main, R.id.nav_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first MeFragment found is returned; if the tap added none, the test fails here
        // rather than on a later view lookup.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) return f.requireView();
        }
        throw new AssertionError("no me tab");
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V in(View root, int id) {
        // V is inferred from the caller's target type. A missing id fails with its resource entry
        // name instead of a later NullPointerException.
        V v = root.findViewById(id);
        if (v == null) throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        return v;
    }

    /** The image view shows a picture (not the placeholder) whose corner has that colour. */
    private static boolean shows(ImageView v, int color) {
        // Only pixel (0,0) is compared, which is enough because photo fills every pixel with one
        // colour. The instanceof check rejects any drawable that is not a bitmap.
        return v.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) v.getDrawable()).getBitmap().getPixel(0, 0) == color;
    }

    private String startedClass() {
        // getNextStartedActivity consumes the intent, so each started screen is seen once. null
        // means nothing was started since the last call, which the logged-out test relies on.
        Intent i = shadowOf(app).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** A small real image, as the photo picker would hand back. */
    private File photo(String name, int color) throws Exception {
        // A 16x16 bitmap in a single colour, written as PNG to the cache dir, so its absolute path
        // can be handed back as a picked photo.
        Bitmap b = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Taps the view that opens the photo picker and picks file there. */
    private void pick(Activity a, int id, File file) {
        view(a, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap must have started the picker for a result. The reply is RESULT_OK with the one
        // path under EXTRA_SELECTED_PHOTOS, delivered with the same intent so it matches the
        // original request.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity", picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", paths));
    }

    private static String field(Object o, String name) {
        try {
            // getDeclaredField sees only the object's own class, not its superclasses. The cast
            // fails if the field is not a String.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (String) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void meTabShowsTheStoredUserAndOpensItsScreens() throws Exception {
        logIn();
        View main = meTab();
        ImageView avatar = in(main, R.id.image_profile);
        // The seed avatar is read from the stub server's media folder, relative to the working
        // directory. Its decoded corner colour is what the tab must show once the picture has
        // loaded.
        byte[] png = Files.readAllBytes(new File("stubs/server/media/avatar.png").toPath());
        int seedAvatar = BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(0, 0);
        waitFor(() -> shows(avatar, seedAvatar), 5000);
        assertEquals("Lily", ((TextView) in(main, R.id.tv_name)).getText().toString());
        // taps and screens run in parallel: tapping taps[i] must open screens[i] and leave it
        // running.
        int[] taps = {R.id.image_profile, R.id.btn_course, R.id.btn_feedback, R.id.btn_setting, R.id.btn_consult};
        Class<?>[] screens = {SetUserInfoActivity.class, ExchangeCourseActivity.class, FeedBackActivity.class,
                SettingActivity.class, CounselingCourseActivity.class};
        for (int i = 0; i < taps.length; i++) {
            in(main, taps[i]).performClick();
            Activity screen = follow();
            assertEquals(screens[i], screen.getClass());
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void meTabLoggedOutShowsThePlaceholderAndOpensLogin() {
        View main = meTab();
        // Without a stored user the name is the placeholder text and the login button is visible.
        assertEquals("小帅宝", ((TextView) in(main, R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, in(main, R.id.btn_login).getVisibility());
        in(main, R.id.ll_login).performClick();
        assertEquals(LoginActivity.class.getName(), startedClass());
        // the rows that need a user do nothing
        in(main, R.id.image_profile).performClick();
        in(main, R.id.btn_feedback).performClick();
        in(main, R.id.btn_course).performClick();
        assertNull(startedClass());
        // Settings and consulting open with or without a user.
        in(main, R.id.btn_setting).performClick();
        assertEquals(SettingActivity.class.getName(), startedClass());
        in(main, R.id.btn_consult).performClick();
        assertEquals(CounselingCourseActivity.class.getName(), startedClass());
    }

    @Test
    public void editProfileUploadsTheAvatarAndSavesIt() throws Exception {
        logIn();
        View main = meTab();
        in(main, R.id.image_profile).performClick();
        Activity edit = follow();
        ((EditText) view(edit, R.id.et_name)).setText("Tom");
        // one gender at a time: the man is chosen at first, the seed user is a woman (2)
        view(edit, R.id.woman).performClick();
        assertTrue(view(edit, R.id.woman).isSelected());
        assertFalse(view(edit, R.id.man).isSelected());
        view(edit, R.id.man).performClick();
        assertTrue(view(edit, R.id.man).isSelected());
        assertFalse(view(edit, R.id.woman).isSelected());

        view(edit, R.id.btn_pick).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (2018, 2, 4) is 4 March, shown as 2018年03月04日.
        dialog.updateDate(2018, 2, 4);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2018年03月04日", ((TextView) view(edit, R.id.tv_birthday)).getText().toString());

        ImageView editAvatar = view(edit, R.id.image_profile);
        pick(edit, R.id.image_profile, photo("first.png", Color.GREEN));
        // Picking uploads at once: the toast and the green picture appear before save is tapped.
        waitFor(() -> shows(editAvatar, Color.GREEN), 5000);
        assertEquals("修改成功", lastToast());
        // a second pick replaces the first: it is the one uploaded and shown
        File file = photo("avatar.png", Color.RED);
        pick(edit, R.id.image_profile, file);
        waitFor(() -> shows(editAvatar, Color.RED), 5000);

        view(edit, R.id.btn_save).performClick();
        // Save finishes the screen once the server has answered. The user record then holds gender
        // 1 for the man chosen above.
        waitFor(edit::isFinishing, 5000);
        JsonObject user = server.user(PHONE);
        assertEquals("Tom", user.get("name").getAsString());
        assertEquals(1, user.get("gender").getAsInt());
        assertEquals("2018年03月04日", user.get("birthday").getAsString());
        String avatarUrl = user.get("avatar").getAsString();
        // The avatar URL lies under /upload/. Dropping the origin and its following slash leaves
        // the key uploadedFile expects, and those bytes must equal the second picked file.
        assertTrue(avatarUrl, avatarUrl.startsWith(server.origin() + "/upload/"));
        assertArrayEquals(Files.readAllBytes(file.toPath()),
                server.uploadedFile(avatarUrl.substring(server.origin().length() + 1)));
        // The locally stored user is updated too, not only the server's.
        assertEquals("Tom", SpUtils.getUserBena().getName());
        assertEquals(avatarUrl, SpUtils.getUserBena().getAvatar());

        // The me tab's view from before editing is still the live one and shows the new name and
        // picture without being reopened.
        assertEquals("Tom", ((TextView) in(main, R.id.tv_name)).getText().toString());
        ImageView avatar = in(main, R.id.image_profile);
        waitFor(() -> shows(avatar, Color.RED), 5000);
    }

    @Test
    public void editProfileClosesWhenThePhotoPermissionsAreRefused() {
        logIn();
        View main = meTab();
        in(main, R.id.image_profile).performClick();
        Activity edit = follow();
        // Only CAMERA is refused. The answers are built per requested permission, so every other
        // permission in the request is granted and the one refusal alone must close the screen.
        shadowOf(app).denyPermissions(android.Manifest.permission.CAMERA);
        view(edit, R.id.image_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(edit).getLastRequestedPermission();
        int[] answers = new int[asked.requestedPermissions.length];
        for (int i = 0; i < answers.length; i++) {
            answers[i] = asked.requestedPermissions[i].equals(android.Manifest.permission.CAMERA)
                    ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
        // The answers are passed to the activity directly, with the request code it used, then the
        // looper is idled so its toast and finish run.
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("清授予权限。否则无法继续", lastToast());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void feedbackSendsContentContactAndPhoto() throws Exception {
        logIn();
        View main = meTab();
        in(main, R.id.btn_feedback).performClick();
        Activity fb = follow();
        // Submitting with empty content only toasts and leaves the screen open.
        view(fb, R.id.btn_submit).performClick();
        assertEquals("请填写反馈内容", lastToast());
        ((EditText) view(fb, R.id.et_content)).setText("The song stops");
        ((EditText) view(fb, R.id.et_contact)).setText("lily@example.com");
        File file = photo("shot.png", Color.BLUE);
        pick(fb, R.id.iv_photo, file);
        // the screen shows no sign of the finished upload: wait for the URL it keeps
        waitFor(() -> !field(fb, "imageUrl").isEmpty(), 5000);
        view(fb, R.id.btn_submit).performClick();
        waitFor(fb::isFinishing, 5000);
        // The server's first feedback for PHONE must carry all three fields. The image URL maps to
        // the uploaded bytes the same way as the avatar.
        JsonObject f = server.feedbacks(PHONE).get(0);
        assertEquals("The song stops", f.get("content").getAsString());
        assertEquals("lily@example.com", f.get("contact").getAsString());
        String image = f.get("image").getAsString();
        assertArrayEquals(Files.readAllBytes(file.toPath()), server.uploadedFile(image.substring(server.origin().length() + 1)));
    }

    @Test
    public void settingsLeadToAboutWhoseLinksOpenTheirPages() {
        logIn();
        View main = meTab();
        in(main, R.id.btn_setting).performClick();
        Activity settings = follow();
        view(settings, R.id.btn_change_password).performClick();
        assertEquals(RetrievePasswordActivity.class.getName(), startedClass());
        // Logout is visible because a user is logged in.
        assertEquals(View.VISIBLE, view(settings, R.id.btn_logout).getVisibility());
        view(settings, R.id.btn_about).performClick();
        Activity about = follow();
        assertEquals("1.0.0", ((TextView) view(about, R.id.tv_version)).getText().toString());
        TextView links = view(about, R.id.tv_agreement);
        Spanned text = (Spanned) links.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Three spans, in order privacy, user and child agreements, each covering its title in 《》.
        // Clicking a span opens a page whose title and loaded URL match it.
        assertEquals(3, spans.length);
        String[] titles = {"隐私协议", "用户协议", "儿童隐私协议"};
        String[] pages = {"privacy", "user", "child"};
        for (int i = 0; i < 3; i++) {
            assertEquals("《" + titles[i] + "》", text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            spans[i].onClick(links);
            Activity page = follow();
            assertEquals(titles[i], ((TextView) view(page, R.id.tv_toolbar_title)).getText().toString());
            assertEquals("https://docs.example/agreement/" + pages[i] + ".html",
                    shadowOf(webView(view(page, R.id.container))).getLastLoadedUrl());
        }
    }
}
