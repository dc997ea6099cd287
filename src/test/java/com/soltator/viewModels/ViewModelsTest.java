/*
 * Builds view models straight from the application component's providers and checks what each one
 * loads. The cases covered are the about screen's zip writer, rankings from the local backend's
 * users store, a club preview from wine_clubs, and the inbox from the notification DAO. The
 * constructor calls LocalBackend.get() before reading the component, and tests seed the backend
 * through the user and club helpers before creating a model. Asynchronous loads are followed by
 * idling the main looper, by awaiting a state other than RUNNING, or by awaiting a callback.
 */
package com.soltator.viewModels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static shop.ShopBackend.await;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import backend.LocalBackend;

import com.google.gson.JsonObject;
import com.soltator.ApplicationComponent;
import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.UserNotification;
import com.soltator.jsonModels.Rank;

import app.viewmodel.callbacks.IxdaTixPreviewViewModel;

import database.AppHolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import state.LoadState;

/** View models made from the application component's providers load from the backend stand-in and the database. */
@RunWith(RobolectricTestRunner.class)
public class ViewModelsTest {
    /**
     * Read from the running application for each test instance; its providers supply the context,
     * the rest interface and the preferences.
     */
    private final ApplicationComponent component;

    public ViewModelsTest() {
        // LocalBackend.get() runs before the component is read, so the backend the helpers write
        // to is in place first.
        LocalBackend.get();
        component = (ApplicationComponent) CoreApplication.instance.generatedComponent();
    }

    /**
     * Stores one user with a country and a ratings count; the seo_name built from both, such as
     * user-ad-9, tells the ranked users apart.
     */
    private static void user(String country, int ratings) {
        JsonObject user = new JsonObject();
        user.addProperty("country", country);
        user.addProperty("ratings_count", ratings);
        user.addProperty("seo_name", "user-" + country + "-" + ratings);
        LocalBackend.get().put("users", user);
    }

    @Test
    public void theAboutScreenZipsAFileAndSkipsADirectory() throws Exception {
        AboutViewModel model = new AboutViewModel((Application) component.contextModule.context,
                component.restInterfaceProvider.get(), component.preferencesProvider.get());
        // A temp directory holds one 5000-byte file whose bytes, after the (byte) cast, run 0 to
        // 127, then -128 upward, and repeat, so any truncation or reordering changes the content.
        File dir = Files.createTempDirectory("about").toFile();
        File log = new File(dir, "app.log");
        byte[] content = new byte[5000];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) i;
        }
        Files.write(log.toPath(), content);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // The directory goes in first and must add no entry, so the archive's only entry is
            // app.log under its bare file name.
            model.addFileToZip(zip, dir);
            model.addFileToZip(zip, log);
        }
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            ZipEntry entry = zip.getNextEntry();
            assertEquals("app.log", entry.getName());
            ByteArrayOutputStream read = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            // Reads the entry in chunks of up to 1024 bytes until read returns -1 at its end.
            for (int n; (n = zip.read(buf)) != -1; ) {
                read.write(buf, 0, n);
            }
            assertArrayEquals(content, read.toByteArray());
            assertNull(zip.getNextEntry());
        }
    }

    @Test
    public void theRankingsLoadTheCountrysTopUsersFromTheBackend() throws Exception {
        // Four users are in ad and one in lu; the top three of ad by ratings are 9, 5 and 3, so
        // the user with 1 and the lu user must both be left out.
        user("ad", 3);
        user("ad", 9);
        user("ad", 5);
        user("ad", 1);
        user("lu", 20);
        RankViewModel model = new RankViewModel(new SavedStateHandle(Collections.singletonMap("countryCode", "ad")),
                component.restInterfaceProvider.get());

        model.loadTopUsers();
        // Idles the main looper so posted work starts, then waits for the state to leave RUNNING.
        ShadowLooper.idleMainLooper();
        await(() -> model.topUsersState.getValue() != LoadState.RUNNING);

        assertEquals(LoadState.SUCCESSFUL, model.topUsersState.getValue());
        List<Rank> ranks = model.topUsersRanks.getValue().getRankings();
        assertEquals(3, ranks.size());
        assertEquals("user-ad-9", ranks.get(0).user.getSeo_name());
        assertEquals("user-ad-5", ranks.get(1).user.getSeo_name());
        assertEquals("user-ad-3", ranks.get(2).user.getSeo_name());
    }

    @Test
    public void aRefusedRankingsRequestEndsFailed() throws Exception {
        RankViewModel model = new RankViewModel(new SavedStateHandle(), component.restInterfaceProvider.get());
        // An empty country code is expected to be refused, leaving the state FAILED and no ranks.
        model.countryCode = "";

        model.loadTopUsers();
        ShadowLooper.idleMainLooper();
        await(() -> model.topUsersState.getValue() != LoadState.RUNNING);

        assertEquals(LoadState.FAILED, model.topUsersState.getValue());
        assertNull(model.topUsersRanks.getValue());
    }

    /**
     * Stores a club whose cases and options lists have equal length; index i gets merchantId 70 +
     * i and shippingCost 5 + i, and the stored id is returned.
     */
    private static long club(int cases) {
        JsonObject club = new JsonObject();
        com.google.gson.JsonArray caseList = new com.google.gson.JsonArray();
        com.google.gson.JsonArray options = new com.google.gson.JsonArray();
        for (int i = 0; i < cases; i++) {
            JsonObject mixedCase = new JsonObject();
            mixedCase.addProperty("merchantId", 70 + i);
            caseList.add(mixedCase);
            JsonObject option = new JsonObject();
            option.addProperty("shippingCost", 5 + i);
            options.add(option);
        }
        club.add("cases", caseList);
        club.add("options", options);
        return LocalBackend.get().put("wine_clubs", club).get("id").getAsLong();
    }

    @Test
    public void theClubPreviewLoadsTheClubsThirdOptionFromTheBackend() throws Exception {
        // With three entries, index 2 gives merchantId 72 and shippingCost 7, the values asserted
        // below, so the preview must read the third case and option.
        IxdaTixPreviewViewModel model = new IxdaTixPreviewViewModel(
                new SavedStateHandle(Collections.singletonMap("AVAILABLE_WINE_CLUB_ID", club(3))));
        // Waits for either end state, so the assertion below reports which one was reached.
        await(() -> model.status.getValue() == LoadState.SUCCESSFUL || model.status.getValue() == LoadState.FAILED);

        assertEquals(LoadState.SUCCESSFUL, model.status.getValue());
        assertEquals(72L, model.preview.getValue().merchantId);
        // BigDecimal compareTo ignores scale, so the check holds whether the shipping cost reads 7
        // or 7.00.
        assertEquals(0, new java.math.BigDecimal(7).compareTo(model.preview.getValue().shippingCost));
    }

    @Test
    public void aClubWithoutThatOptionEndsThePreviewFailed() throws Exception {
        // A club with a single entry has no index 2, so the preview must end FAILED and stay null.
        IxdaTixPreviewViewModel model = new IxdaTixPreviewViewModel(
                new SavedStateHandle(Collections.singletonMap("AVAILABLE_WINE_CLUB_ID", club(1))));
        await(() -> model.status.getValue() == LoadState.SUCCESSFUL || model.status.getValue() == LoadState.FAILED);

        assertEquals(LoadState.FAILED, model.status.getValue());
        assertNull(model.preview.getValue());
    }

    @Test
    public void theInboxLoadsTheStoredNotificationsNewestFirst() throws Exception {
        // this test's application has its own files: the holder opens its database anew
        Field instance = AppHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Nulling the private static field through reflection is what makes the holder reopen;
        // this must happen before the first DAO call.
        instance.set(null, null);
        // Inserted out of date order, at 1000, 3000 and 2000 ms, so newest first must give ids 2,
        // 3, 1.
        AppHolder.userNotificationDao().insert(new UserNotification(1L, new Date(1000)));
        AppHolder.userNotificationDao().insert(new UserNotification(2L, new Date(3000)));
        AppHolder.userNotificationDao().insert(new UserNotification(3L, new Date(2000)));
        AtomicReference<List<? extends UserNotification>> loaded = new AtomicReference<>();

        // The callback is a Kotlin function returning Unit; the list goes into an AtomicReference
        // so the polling test thread sees it once it is set.
        NotificationsViewModel.loadUserNotifications(null, list -> {
            loaded.set(list);
            return kotlin.Unit.INSTANCE;
        });
        await(() -> loaded.get() != null);

        assertEquals(3, loaded.get().size());
        assertEquals(Long.valueOf(2L), loaded.get().get(0).getId());
        assertEquals(Long.valueOf(3L), loaded.get().get(1).getId());
        assertEquals(Long.valueOf(1L), loaded.get().get(2).getId());
    }
}
