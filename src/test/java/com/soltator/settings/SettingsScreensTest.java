/*
 * Walks the settings screen opened from the home menu into the screens it leads to, using native
 * graphics so bitmaps are really encoded and decoded. Tests open settings through openSettings,
 * which keeps the home controller in a field that the after-method tears down. The after-method
 * also resets the static access tokens and the night mode a test may change. Results between
 * activities are handed back by hand with receiveResult, in the order a device would deliver them:
 * picker, crop, capture, settings.
 */
package com.soltator.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import activities.DebugReportActivity;

import com.google.gson.JsonObject;
import com.soltator.CoreApplication;
import com.soltator.activities.AppSettingsActivity;
import com.soltator.activities.CapturePostPhotoActivity;
import com.soltator.activities.CropPhotoActivity;
import com.soltator.activities.MainActivity;
import com.soltator.activities.SplashActivity;
import com.soltator.restmanager.models.UserBackend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipFile;

import locale.LocaleUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import shop.ShopBackend;
import soltator.web.app.R;

/** The settings screen (the options menu's settings item) and the screens it leads to. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsScreensTest {
    /**
     * Each test gets an empty database, so backend-driven rows from one test cannot leak into the
     * next.
     */
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    @After
    public void signOut() {
        // home stays null when a test fails before openSettings; otherwise the activity is run
        // down through pause, stop and destroy so it is not left resumed.
        if (home != null) {
            home.pause().stop().destroy();
        }
        // Static state outlives a single test in the same JVM, so the tokens and the default night
        // mode are put back here.
        LocaleUtils.accessTokens = null;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private ActivityController<MainActivity> home;

    /** The settings as the home screen's options menu opens them. */
    private SettingsActivity openSettings() {
        // The menu click only records the settings intent; that intent is then taken and built, so
        // the screen is known to come from the menu item.
        home = Robolectric.buildActivity(MainActivity.class).setup().visible();
        shadowOf(home.get()).clickMenuItem(R.id.action_settings);
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theNotificationSettingsShowAndAChangeIsSaved() throws Exception {
        UserBackend user = ShopBackend.signIn();
        // Two settings rows for this user, one on and one off; the put for Comments returns the
        // stored object, whose id later finds the same row in the backend.
        ShopBackend.server.put("notification_settings", ShopBackend.json("{user_id: " + user.getId() + ", name: 'Likes', deliverDevice: true}"));
        JsonObject comments = ShopBackend.server.put("notification_settings", ShopBackend.json("{user_id: " + user.getId() + ", name: 'Comments', deliverDevice: false}"));
        SettingsActivity settings = openSettings();
        LinearLayout rows = settings.findViewById(R.id.notification_settings);
        // Rows are added once the settings arrive, so the count is awaited before the rows are
        // read in the backend's order.
        ShopBackend.await(() -> rows.getChildCount() == 2);

        SwitchCompat likes = (SwitchCompat) rows.getChildAt(0);
        SwitchCompat commentsRow = (SwitchCompat) rows.getChildAt(1);
        assertEquals("Likes", likes.getText().toString());
        assertTrue(likes.isChecked());
        assertEquals("Comments", commentsRow.getText().toString());
        assertFalse(commentsRow.isChecked());

        // Toggling the row that is off must send the change; the backend is polled until the row
        // with the same id has deliverDevice true.
        commentsRow.performClick();
        ShopBackend.await(() -> ShopBackend.server.all("notification_settings").stream()
                .anyMatch(s -> s.get("id").equals(comments.get("id")) && s.get("deliverDevice").getAsBoolean()));
    }

    /** A 300 x 200 photo in the cache, as the gallery would hand it over. */
    private static File pickedPhoto() throws IOException {
        // A 300 x 200 bitmap is written as a JPEG at quality 90 into the application's cache dir,
        // where a file Uri can reach it.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return picked;
    }

    @Test
    public void theCoverPhotoIsPickedCroppedToThreeByOneAndKept() throws Exception {
        File picked = pickedPhoto();
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.cover_photo).performClick();
        Intent cover = shadowOf(settings).getNextStartedActivity();
        CapturePostPhotoActivity capture = Robolectric.buildActivity(CapturePostPhotoActivity.class, cover).setup().get();
        // The capture screen first starts a picker; answering that intent with RESULT_OK and the
        // file Uri is what a gallery pick returns.
        shadowOf(capture).receiveResult(shadowOf(capture).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The crop screen is started only after the picked file is handled, so peek is polled
        // without consuming the intent, which the next line takes.
        ShopBackend.await(() -> shadowOf(capture).peekNextStartedActivity() != null);
        Intent cropIntent = shadowOf(capture).getNextStartedActivity();
        CropPhotoActivity crop = Robolectric.buildActivity(CropPhotoActivity.class, cropIntent).setup().get();

        crop.findViewById(R.id.crop_done).performClick();
        // Idling the main looper runs the work posted by the done click, so the result code and
        // the cropped file are in place before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the image header: a 300 x 200 photo cut to 3:1 keeps the
        // full width of 300 and a height of 300 / 3 = 100.
        BitmapFactory.decodeFile(cropIntent.getData().getPath(), size);
        assertEquals(300, size.outWidth);
        assertEquals(100, size.outHeight);
        // Results travel back in device order: crop to capture, then capture's code and intent to
        // settings, which must store the crop Uri under preference_profile_background.
        shadowOf(capture).receiveResult(cropIntent, Activity.RESULT_OK, null);
        shadowOf(settings).receiveResult(cover, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals(cropIntent.getData().toString(), CoreApplication.instance.getPreferences().getString("preference_profile_background", null));
    }

    @Test
    public void thePickedPhotoIsStillTheResultWhenTheScreenCameBackDuringTheCrop() throws Exception {
        File picked = pickedPhoto();
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.cover_photo).performClick();
        Intent cover = shadowOf(settings).getNextStartedActivity();
        ActivityController<CapturePostPhotoActivity> capture = Robolectric.buildActivity(CapturePostPhotoActivity.class, cover).setup();
        shadowOf(capture.get()).receiveResult(shadowOf(capture.get()).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShopBackend.await(() -> shadowOf(capture.get()).peekNextStartedActivity() != null);
        // Saving the capture state while the crop is open mirrors the screen being destroyed; the
        // new instance is then restored from that bundle with the same intent.
        Bundle saved = new Bundle();
        capture.saveInstanceState(saved);

        CapturePostPhotoActivity restored = Robolectric.buildActivity(CapturePostPhotoActivity.class, cover).setup(saved).get();
        // A result under request code 2 with no data reaches the restored screen, which must still
        // return the first instance's photo path as photo_path.
        shadowOf(restored).callOnActivityResult(2, Activity.RESULT_OK, null);

        assertEquals(capture.get().photo.getAbsolutePath(), shadowOf(restored).getResultIntent().getStringExtra("photo_path"));
    }

    @Test
    public void theThemeChoiceIsAppliedByTheRestart() throws Exception {
        ShopBackend.signIn();
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.app_settings).performClick();
        AppSettingsActivity app = Robolectric.buildActivity(AppSettingsActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();

        app.findViewById(R.id.dark_mode).performClick();
        // The dark mode click opens a single-choice dialog, and index 2 must read Light mode
        // before it is picked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Light mode: the other tests' screens, still open for AppCompat, keep their (light) look and are not recreated.
        assertEquals("Light mode", dialog.getListView().getAdapter().getItem(2));
        shadowOf(dialog.getListView()).performItemClick(2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's work is posted, so the looper is idled before the night mode and
        // the restart through the splash screen are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDebugReportIsZippedAndOfferedForEmail() throws Exception {
        ShopBackend.signIn();
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.debug_report).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        // A ResolveInfo for ACTION_CHOOSER is registered so the package manager can resolve a
        // chooser intent, which the report screen starts below.
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new android.content.pm.ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "Chooser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);

        DebugReportActivity report = Robolectric.buildActivity(DebugReportActivity.class, open).setup().get();
        // The report screen publishes the zip through live data once it is written, so the test
        // waits until a file is present.
        ShopBackend.await(() -> report.viewModel.getZipFileLiveData().getValue() != null);

        File zip = report.viewModel.getZipFileLiveData().getValue();
        // The archive must hold a debug_report.html entry; the ZipFile is closed by
        // try-with-resources.
        try (ZipFile entries = new ZipFile(zip)) {
            assertTrue(entries.getEntry("debug_report.html") != null);
        }
        // The share goes out wrapped in a chooser whose inner intent sends several files, and the
        // report screen finishes after starting it.
        Intent email = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, email.getAction());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, ((Intent) email.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertTrue(report.isFinishing());
    }
}
