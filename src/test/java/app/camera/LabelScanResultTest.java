/*
 * End-to-end Robolectric tests reach the scan screen the way a user would and check where each
 * kind of shot ends up. CameraDriver.scene sets the bitmap the camera returns, and
 * vintageWithLabel puts a vintage with a JPEG label on the shop backend. A shot whose colour
 * matches that label should name the wine, and one whose colour differs should open the unmatched
 * preview. openCamera, shootAndUpload and awaitStarted follow started intents from screen to
 * screen. The polling loops, latches and looper idling wait for work that runs off the main thread
 * or on the simulated clock. Every controller that is opened goes into a list, and the teardown
 * closes them and clears the static token and scene.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.soltator.activities.BaseWineListScanActivity;
import com.soltator.activities.CaptureCameraActivity;
import com.soltator.activities.MainActivity;
import com.soltator.activities.ProfileOnboardingActivity;
import com.soltator.activities.ScanUploadActivity;
import com.soltator.activities.UnmatchedPreviewActivity;
import com.soltator.activities.WineDetailsActivity;
import com.soltator.activities.WineListResultActivity;
import com.soltator.camera.CameraFragment;
import com.soltator.camera.ScanPreviewActivity;
import com.soltator.databasemanager.models.LabelScan;
import com.soltator.databasemanager.models.QuickCompare;
import com.soltator.databasemanager.models.WineImage;
import com.soltator.fragments.ProfileOnboardingPagerFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.camera.driver.CameraDriver;
import app.orders.ui.OnboardingProgress;
import database.AppHolder;
import locale.LocaleUtils;
import market.FreshDatabase;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import shop.ShopBackend;
import soltator.web.app.R;

/** A shot on the scan screen, as the app opens it, reaches its result: the wine, the unmatched photo, the wine list's result, the compare tile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabelScanResultTest {
    /**
     * Each test gets a new database through this rule.
     */
    @Rule
    public final FreshDatabase database = new FreshDatabase();

    /** The screens that take events, closed after the test so that they take no other test's events. */
    private final List<ActivityController<?>> subscribed = new ArrayList<>();

    @After
    public void signOut() {
        // The access token and the camera scene are static, so they are cleared here or the next
        // test would start signed in with an old scene.
        LocaleUtils.accessTokens = null;
        CameraDriver.scene = null;
        // Each controller is taken through pause, stop and destroy, so no screen stays alive to
        // receive events from later tests.
        subscribed.forEach(screen -> screen.pause().stop().destroy());
    }

    /** What the lens sees: a label of one colour. */
    private static Bitmap label(int color) {
        // A small 64x48 ARGB bitmap is enough for a label; filling it with one colour makes two
        // labels match exactly when their colours are equal.
        Bitmap scene = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        scene.eraseColor(color);
        return scene;
    }

    /** A seeded vintage whose stored label image is the picture. */
    private static JsonObject vintageWithLabel(String name, Bitmap picture) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The label is stored as base64 JPEG at quality 90, so the stored image is a lossy copy of
        // the colour and not the exact bitmap.
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        JsonObject vintage = ShopBackend.json("{name: '" + name + "', year: '2015'}");
        vintage.addProperty("label_image", Base64.getEncoder().encodeToString(jpeg.toByteArray()));
        // The vintage returned by the server carries its assigned id, which the tests later
        // compare with the id in the started page's intent.
        return ShopBackend.server.put("vintages", vintage);
    }

    /**
     * The scan screen as the app opens it: a label or a wine list from the home screen's floating camera menu, a
     * compare from the level-up onboarding page's card.
     */
    private CaptureCameraActivity openCamera(ScanType type) {
        Intent open;
        // Compares start from page 4 of the level-up onboarding; the other two scan types start
        // from the home screen's camera menu.
        if (type == ScanType.QUICK_COMPARE) {
            ProfileOnboardingActivity onboarding = Robolectric.buildActivity(ProfileOnboardingActivity.class, new Intent()
                    .putExtra("onboarding type", OnboardingProgress.OnboardingType.LEVEL_UP).putExtra("initial page", 4)).setup().get();
            ViewPager pages = (ViewPager) ((ProfileOnboardingPagerFragment) onboarding.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).firstView;
            // Every page child is read as a TextView, and the one whose text is "Compare wines"
            // gets clicked.
            for (int i = 0; i < pages.getChildCount(); i++) {
                if ("Compare wines".contentEquals(((TextView) pages.getChildAt(i)).getText())) {
                    pages.getChildAt(i).performClick();
                }
            }
            // The click only records the intent to start the camera, so the test takes it from the
            // shadow and builds the camera screen itself.
            open = shadowOf(onboarding).getNextStartedActivity();
        } else {
            // visible() attaches the window, so that the menu's views can be clicked.
            ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup().visible();
            subscribed.add(home);
            // Camera permission is granted before the menu is used, so that opening the camera
            // does not stop at a permission request.
            shadowOf(home.get().getApplication()).grantPermissions(Manifest.permission.CAMERA);
            ViewGroup menu = home.get().findViewById(R.id.fab);
            // The last child of the floating menu opens it, and the next click picks the label or
            // wine-list entry.
            menu.getChildAt(menu.getChildCount() - 1).performClick();
            menu.findViewById(type == ScanType.SINGLE ? R.id.fab_label : R.id.fab_winelist).performClick();
            open = shadowOf(home.get()).getNextStartedActivity();
        }
        // The camera is built from the intent the app itself started, so it gets whatever extras
        // the chosen entry point set.
        ActivityController<CaptureCameraActivity> camera = Robolectric.buildActivity(CaptureCameraActivity.class, open).setup();
        subscribed.add(camera);
        return camera.get();
    }

    private static CameraFragment cameraOf(CaptureCameraActivity camera) {
        return (CameraFragment) camera.getSupportFragmentManager().findFragmentById(R.id.camera_container);
    }

    /** Takes a picture and runs the upload screen it starts until the upload is done. */
    private static void shootAndUpload(CaptureCameraActivity camera) throws Exception {
        // The shutter click only records the start of the upload screen, so the test polls until
        // that intent shows up.
        cameraOf(camera).shutter.performClick();
        ShopBackend.await(() -> shadowOf(camera).peekNextStartedActivity() != null);
        // The uploader is only created and never resumed, which is enough to queue its work in the
        // job queue.
        ScanUploadActivity uploader = Robolectric.buildActivity(ScanUploadActivity.class, shadowOf(camera).getNextStartedActivity()).create().get();
        CountDownLatch done = new CountDownLatch(1);
        // A count-down job is queued after the uploader's work, and the test relies on the queue
        // reaching it only after that earlier work. If 30 seconds pass first, the assertion fails.
        uploader.jobQueue.addJob(done::countDown);
        assertTrue(done.await(30, TimeUnit.SECONDS));
        // Two seconds of simulated time let results posted with a delay reach the camera screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        // Waits for a start to be recorded, then takes it off the shadow so the next call sees a
        // later start.
        ShopBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aLabelLikeAStoredOneNamesItsWineAndOpensItsPage() throws Exception {
        ShopBackend.signIn();
        // The stored label and the camera's scene share the same colour, which is what makes this
        // scan a match.
        JsonObject vintage = vintageWithLabel("Chateau Scan", label(Color.rgb(120, 20, 40)));
        CameraDriver.scene = label(Color.rgb(120, 20, 40));
        CaptureCameraActivity camera = openCamera(ScanType.SINGLE);

        shootAndUpload(camera);

        assertEquals("Chateau Scan", ((TextView) camera.findViewById(R.id.scan_result)).getText().toString());
        // The wine page is the next start recorded on the camera once the upload has finished.
        Intent page = shadowOf(camera).getNextStartedActivity();
        assertEquals(WineDetailsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(vintage.get("id").getAsLong(), page.getLongExtra("VINTAGE_ID", 0));
        assertTrue(page.getBooleanExtra("from_scan", false));
        List<JsonObject> scans = ShopBackend.server.all("label_scans");
        // The newest label scan on the server, the last in the list, must be recorded as matched.
        assertEquals("Matched", scans.get(scans.size() - 1).get("match_status").getAsString());
    }

    /** The visible texts under the view. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE adds nothing, and the loop condition below also keeps its
        // children out, so text inside a hidden layout is skipped.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void theProfilesCardOfScansNamesTheWineOnceTheScanIsRecognised() throws Exception {
        ShopBackend.signIn();
        vintageWithLabel("Chateau Profil", label(Color.rgb(40, 90, 160)));
        CameraDriver.scene = label(Color.rgb(40, 90, 160));
        // The home screen opens on tab 3, which holds the profile's card of scans.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("show_tab", 3)).setup();
        subscribed.add(home);
        CaptureCameraActivity camera = openCamera(ScanType.SINGLE);
        cameraOf(camera).shutter.performClick();
        // The upload intent is held back so that the card can be seen in its recognising state
        // before the upload runs.
        Intent upload = awaitStarted(camera);

        // Pausing and resuming the home screen lets it reload its card after the shot was taken.
        home.pause().resume();
        View profile = home.get().getWindow().getDecorView();
        // This must show up before the uploader is built, which proves the card reflects a scan
        // still being recognised.
        ShopBackend.await(() -> texts(profile).contains(RuntimeEnvironment.getApplication().getString(R.string.recognising_wine)));
        ScanUploadActivity uploader = Robolectric.buildActivity(ScanUploadActivity.class, upload).create().get();
        CountDownLatch done = new CountDownLatch(1);
        uploader.jobQueue.addJob(done::countDown);
        assertTrue(done.await(30, TimeUnit.SECONDS));

        // Once the upload is done, the card must show the name of the matched wine.
        ShopBackend.await(() -> texts(profile).contains("Chateau Profil"));
    }

    @Test
    public void aLabelLikeNoStoredOneShowsItsPhotoWhoseRetakeOpensTheCamera() throws Exception {
        ShopBackend.signIn();
        vintageWithLabel("Chateau Other", label(Color.rgb(120, 20, 40)));
        // The scene's colour differs from the stored label's, so no vintage matches and the
        // unmatched preview is expected.
        CameraDriver.scene = label(Color.rgb(20, 140, 200));
        CaptureCameraActivity camera = openCamera(ScanType.SINGLE);

        shootAndUpload(camera);

        Intent unmatched = shadowOf(camera).getNextStartedActivity();
        assertEquals(UnmatchedPreviewActivity.class.getName(), unmatched.getComponent().getClassName());
        UnmatchedPreviewActivity preview = Robolectric.buildActivity(UnmatchedPreviewActivity.class, unmatched).setup().get();
        // Picasso hands its results over with a delay on the (simulated) clock.
        ShopBackend.await(() -> {
            // Each poll moves the simulated clock on 50 ms, so Picasso's delayed delivery gets a
            // chance to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return preview.shownUri != null;
        });
        assertNotNull(preview.previewImage.getDrawable());
        // Retake must lead back to the camera screen.
        preview.findViewById(R.id.retake).performClick();
        assertEquals(CaptureCameraActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWineListShotIsScannedAndItsResultShowsThePhotoUntilDone() throws Exception {
        ShopBackend.signIn();
        // A wine-list shot goes to a scan screen, not to the upload screen.
        CaptureCameraActivity camera = openCamera(ScanType.WINE_LIST);

        cameraOf(camera).shutter.performClick();

        Intent scan = awaitStarted(camera);
        assertEquals(BaseWineListScanActivity.class.getName(), scan.getComponent().getClassName());
        BaseWineListScanActivity scanning = Robolectric.buildActivity(BaseWineListScanActivity.class, scan).setup().get();
        Intent result = awaitStarted(scanning);
        assertEquals(WineListResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen gets the same photo file the camera gave the scan screen.
        assertEquals(new File(scan.getStringExtra("image_path")), result.getSerializableExtra("high_res_image"));
        WineListResultActivity list = Robolectric.buildActivity(WineListResultActivity.class, result).setup().visible().get();
        ImageView photo = list.findViewById(R.id.image);
        assertTrue(photo.isShown());
        assertNotNull(((BitmapDrawable) photo.getDrawable()).getBitmap());
        // The action button closes both the result and the scan screen, but the camera stays open
        // for another shot.
        list.findViewById(R.id.action_button).performClick();
        assertTrue(list.isFinishing());
        assertTrue(scanning.isFinishing());
        assertFalse(camera.isFinishing());
    }

    @Test
    public void aCompareWhoseUploadFailedShowsItsRetryAndATapPreviewsItsPhoto() throws Exception {
        // No sign-in comes before this compare, and the test expects its tile to show the retry
        // button after the upload.
        CaptureCameraActivity camera = openCamera(ScanType.QUICK_COMPARE);

        shootAndUpload(camera);

        RecyclerView strip = camera.findViewById(R.id.quick_compare_list);
        QuickCompareAdapter.QuickCompareViewHolder tile = (QuickCompareAdapter.QuickCompareViewHolder) strip.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, tile.retryButton.getVisibility());
        tile.container.performClick();
        Intent preview = shadowOf(camera).getNextStartedActivity();
        assertEquals(ScanPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview is opened on the image id of the first compare's label scan, used as the
        // intent's data Uri.
        assertEquals(cameraOf(camera).quickCompareAdapter.compares.get(0).getLabelScan().getImage_id(), preview.getData().toString());
    }

    @Test
    public void aTileReusedForACompareWithoutImageNoLongerShowsTheEarlierPhoto() throws Exception {
        CaptureCameraActivity camera = openCamera(ScanType.QUICK_COMPARE);
        QuickCompareAdapter adapter = cameraOf(camera).quickCompareAdapter;
        File file = new File(camera.getCacheDir(), "compare.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            label(Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppHolder.wineImageDao().insert(new WineImage("file://" + file.getAbsolutePath(), null, null));
        // Two compares are added: the first has a label scan whose image is the PNG file, the
        // second has a label scan with no image.
        for (String imageId : new String[]{"file://" + file.getAbsolutePath(), null}) {
            LabelScan scan = new LabelScan(null, null, null, imageId, null, null, null);
            AppHolder.labelScanDao().insert(scan);
            QuickCompare compare = new QuickCompare(null, null, scan.getLocal_id(), new Date());
            AppHolder.quickCompareDao().insert(compare);
            adapter.addCompare(compare);
        }
        // A holder is built outside the strip, so that binding it twice reuses the same holder
        // just as recycling would.
        QuickCompareAdapter.QuickCompareViewHolder tile = (QuickCompareAdapter.QuickCompareViewHolder) adapter.onCreateViewHolder(new FrameLayout(camera), 0);
        adapter.onBindViewHolder(tile, 0);
        // The first bind loads the image asynchronously, so the clock is moved on until a real
        // bitmap has been set.
        ShopBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return tile.image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) tile.image.getDrawable()).getBitmap() != null;
        });

        adapter.onBindViewHolder(tile, 1);

        // Binding the same holder to the compare with no image has to clear the photo left from
        // the first bind.
        assertNull(tile.image.getDrawable());
    }
}
