/*
 * Robolectric tests follow a label photo from storage through upload. Each test gets a new
 * database by clearing the AppHolder singleton and fetching the local backend, and teardown
 * destroys opened screens, clears the access token and closes the database. storeScan saves a
 * WineImage and a LabelScan that names the image by its file Uri. upload queues an ImageUploadJob
 * on the app's job queue, then waits on a latch job queued after it. The tests check the scan's
 * upload status and the server's record for a signed-in user, a missing sign-in and a non-image
 * file. The remaining tests check the shutter's intents, the compare strip and the preview dialog.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import backend.LocalBackend;

import com.google.gson.JsonObject;
import com.soltator.ApplicationComponent;
import com.soltator.activities.CaptureCameraActivity;
import com.soltator.activities.ScanUploadActivity;
import com.soltator.camera.CameraFragment;
import com.soltator.CoreApplication;
import com.soltator.camera.ScanPreviewActivity;
import com.soltator.databasemanager.models.LabelScan;
import com.soltator.databasemanager.models.WineImage;
import com.soltator.databasemanager.othermodels.UploadStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.orders.ui.StylesTabAdapter;
import database.AppHolder;
import jobs.ImageUploadJob;
import locale.LocaleUtils;
import search.SearchLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import shop.ShopBackend;
import soltator.web.app.R;

/** A stored label photo is uploaded from the app's job queue, and the label scan records how it went. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanUploadTest {
    @Before
    public void forgetDatabase() throws Exception {
        // The AppHolder singleton is cleared by reflection, so the next access opens a new
        // database and no rows are left from an earlier test.
        Field instance = AppHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        LocalBackend.get();
    }

    /** The scan screens opened, closed after the test so that they take no other test's events. */
    private final List<ActivityController<?>> cameras = new ArrayList<>();

    @After
    public void signOut() {
        // Screens are destroyed before the database is closed, so none of them is still using it
        // when it closes.
        cameras.forEach(camera -> camera.pause().stop().destroy());
        LocaleUtils.accessTokens = null;
        AppHolder.getInstance().database.close();
    }

    /** Stores the photo's image and label scan as the scan saver does: the scan names the image by its file Uri. */
    private static LabelScan storeScan(File photo) {
        WineImage image = new WineImage();
        // The scan below takes this same location string as its image id, which is how a scan
        // finds its photo.
        image.setLocation("file://" + photo.getAbsolutePath());
        AppHolder.wineImageDao().insert(image);
        LabelScan scan = new LabelScan();
        scan.setImage_id(image.getLocation());
        AppHolder.labelScanDao().insert(scan);
        return scan;
    }

    private static void upload(File photo, double latitude, double longitude) throws InterruptedException {
        // The job queue is taken from the application's generated component, so it is the same
        // queue the app's screens use.
        SearchLoader jobQueue = ((ApplicationComponent) CoreApplication.instance.generatedComponent()).searchLoaderProvider.get();
        jobQueue.addJob(new ImageUploadJob(photo, latitude, longitude));
        CountDownLatch done = new CountDownLatch(1);
        // The latch job is queued after the upload, and the test relies on the queue reaching it
        // only after the upload has run. The wait is limited to 30 seconds.
        jobQueue.addJob(done::countDown);
        assertTrue(done.await(30, TimeUnit.SECONDS));
    }

    private static File photo() throws Exception {
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        return StylesTabAdapter.saveToFile(frame);
    }

    private static void signIn() throws Exception {
        Map<Object, Object> user = new HashMap<>();
        // The nanoTime suffix gives each sign-in a fresh email address, so creating the user does
        // not clash with one made earlier.
        user.put("email", "scanner" + System.nanoTime() + "@example.com");
        user.put("password", "secret");
        LocaleUtils.getApi().createUnregisteredUser(user).execute();
        // Authentication must succeed, or the test stops here instead of failing later on the
        // upload's status.
        assertTrue(LocaleUtils.authenticate((String) user.get("email"), "secret").isSuccessful());
    }

    @Test
    public void aQueuedUploadSendsThePhotoWithItsPlaceAndMarksTheScanCompleted() throws Exception {
        signIn();
        File photo = photo();
        LabelScan scan = storeScan(photo);

        upload(photo, 59.33, 18.06);

        // refresh reloads the scan from the database, picking up the status the upload job wrote.
        AppHolder.labelScanDao().refresh(scan);
        assertEquals(UploadStatus.Completed, scan.getUpload_status());
        List<JsonObject> stored = LocalBackend.get().all("label_scans");
        // The server's record is found by the id the upload stored on the local scan.
        JsonObject sent = stored.stream().filter(s -> s.get("id").getAsLong() == scan.getId()).findFirst().get();
        assertEquals(photo.length(), sent.get("image_size").getAsLong());
        // A delta of 0 means the coordinates must reach the server without any change.
        assertEquals(59.33, sent.get("latitude").getAsDouble(), 0);
        assertEquals(18.06, sent.get("longitude").getAsDouble(), 0);
    }

    @Test
    public void aShotOnTheScanScreenIsStoredAndItsUploadQueued() throws Exception {
        signIn();
        ActivityController<CaptureCameraActivity> opened = Robolectric.buildActivity(CaptureCameraActivity.class).setup();
        cameras.add(opened);
        CaptureCameraActivity camera = opened.get();
        CameraFragment fragment = (CameraFragment) camera.getSupportFragmentManager().findFragmentById(R.id.camera_container);

        fragment.shutter.performClick();

        ShopBackend.await(() -> shadowOf(camera).peekNextStartedActivity() != null);
        Intent upload = shadowOf(camera).getNextStartedActivity();
        // The photo's path comes from the extra the camera put on the intent that starts the
        // upload screen.
        File photo = new File(upload.getStringExtra(ScanUploadActivity.EXTRA_IMAGE_FILE));
        // The camera's scan is found by the file Uri built from that path.
        LabelScan scan = AppHolder.labelScanDao().loadAll().stream()
                .filter(s -> ("file://" + photo.getAbsolutePath()).equals(s.getImage_id())).findFirst().get();
        ScanUploadActivity uploader = Robolectric.buildActivity(ScanUploadActivity.class, upload).create().get();
        CountDownLatch done = new CountDownLatch(1);
        uploader.jobQueue.addJob(done::countDown);
        assertTrue(done.await(30, TimeUnit.SECONDS));

        AppHolder.labelScanDao().refresh(scan);
        assertEquals(UploadStatus.Completed, scan.getUpload_status());
        assertTrue(uploader.isFinishing());
    }

    @Test
    public void aQuickCompareShotJoinsTheCompareStripWithItsLabelScan() throws Exception {
        // The scan type is passed as the enum's name string.
        Intent open = new Intent(CoreApplication.instance, CaptureCameraActivity.class)
                .putExtra(CaptureCameraActivity.EXTRA_SCAN_TYPE, ScanType.QUICK_COMPARE.name());
        ActivityController<CaptureCameraActivity> opened = Robolectric.buildActivity(CaptureCameraActivity.class, open).setup();
        cameras.add(opened);
        CaptureCameraActivity camera = opened.get();
        CameraFragment fragment = (CameraFragment) camera.getSupportFragmentManager().findFragmentById(R.id.camera_container);

        fragment.shutter.performClick();

        // The compare appears after the shot is processed, so the test polls for the strip to hold
        // one compare.
        ShopBackend.await(() -> fragment.quickCompareAdapter.compares.size() == 1);
        File photo = new File(shadowOf(camera).getNextStartedActivity().getStringExtra(ScanUploadActivity.EXTRA_IMAGE_FILE));
        assertEquals("file://" + photo.getAbsolutePath(), fragment.quickCompareAdapter.compares.get(0).getLabelScan().getImage_id());
    }

    @Test
    public void anUploadWithoutSignInMarksTheScanFailed() throws Exception {
        File photo = photo();
        LabelScan scan = storeScan(photo);

        // No sign-in comes before this upload, so the scan must end up Failed with no server id.
        upload(photo, 0, 0);

        AppHolder.labelScanDao().refresh(scan);
        assertEquals(UploadStatus.Failed, scan.getUpload_status());
        assertNull(scan.getId());
    }

    @Test
    public void aFileThatIsNotAPhotoIsRefusedAndTheScanMarkedFailed() throws Exception {
        signIn();
        // A new image file path is reused for plain text, so only the content shows that it is not
        // a photo.
        File notAPhoto = new File(StylesTabAdapter.createImageFile().getPath());
        try (FileOutputStream out = new FileOutputStream(notAPhoto)) {
            out.write("not a jpeg".getBytes("UTF-8"));
        }
        LabelScan scan = storeScan(notAPhoto);

        upload(notAPhoto, 0, 0);

        AppHolder.labelScanDao().refresh(scan);
        assertEquals(UploadStatus.Failed, scan.getUpload_status());
    }

    @Test
    public void aPreviewWhosePhotoCannotBeReadIsClosedByItsDialog() {
        // The photo's file does not exist, so the preview is expected to open a dialog instead of
        // showing an image.
        Intent intent = new Intent().setData(Uri.fromFile(new File("/nonexistent/label.jpg")));
        ScanPreviewActivity activity = Robolectric.buildActivity(ScanPreviewActivity.class, intent).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the looper lets the button's action run before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }
}
