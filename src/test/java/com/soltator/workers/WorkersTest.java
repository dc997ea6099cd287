package com.soltator.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.WorkerParameters;

import com.google.gson.JsonObject;
import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.LabelScan;
import com.soltator.databasemanager.models.LabelScanDao;
import com.soltator.databasemanager.models.UserVintageDao;
import com.soltator.databasemanager.othermodels.MatchStatus;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.LocalBackend;
import database.AppHolder;
import locale.LocaleUtils;

@RunWith(RobolectricTestRunner.class)
public class WorkersTest {
    BackendServer backend;
    JsonObject ann;
    JsonObject bob;

    @Before
    public void setUp() throws Exception {
        Field holder = AppHolder.class.getDeclaredField("instance");
        holder.setAccessible(true);
        holder.set(null, null);
        backend = LocalBackend.get();
        // Each test signs in its own users (the backend stand-in lives through all tests).
        String run = Long.toString(System.nanoTime(), 36);
        ann = backend.put("users", user("ann-" + run + "@example.com", "pw"));
        bob = backend.put("users", user("bob-" + run + "@example.com", "pw"));
        LocaleUtils.login(ann.get("email").getAsString(), "pw");
        CoreApplication.instance.getPreferences().edit().putLong("userId", ann.get("id").getAsLong()).commit();
    }

    @After
    public void tearDown() {
        LocaleUtils.accessTokens = null;
    }

    private static JsonObject user(String email, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("password", password);
        return user;
    }

    private static WorkerParameters input(Data data) {
        return new WorkerParameters(UUID.randomUUID(), data, Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0,
                Runnable::run, null, null, null, null);
    }

    @Test
    public void theSignInEmailCarriesALinkAndAnUnknownAddressIsRefused() {
        String bobEmail = bob.get("email").getAsString();
        Data known = new Data.Builder().putString("email", bobEmail).build();
        assertEquals(Result.success(), new NewPasswordWorker(CoreApplication.instance, input(known)).doWork());
        JsonObject mail = backend.all("emails").stream().filter(m -> m.get("to").getAsString().equals(bobEmail)).findFirst().get();
        assertTrue(mail.get("link").getAsString().startsWith("soltator://magic_link?token="));

        Data unknown = new Data.Builder().putString("email", "nobody@example.com").build();
        assertEquals(Result.failure(), new NewPasswordWorker(CoreApplication.instance, input(unknown)).doWork());
    }

    @Test
    public void followAndUnfollowReachTheBackendInOrder() {
        long bobId = bob.get("id").getAsLong();
        Data follow = new Data.Builder().putLong("user_id", bobId).putString("action", "FOLLOW").build();
        assertEquals(Result.success(), new SendFriendActionWorker(CoreApplication.instance, input(follow)).doWork());
        assertEquals(1, backend.all("follows").stream().filter(f -> f.get("followee_id").getAsLong() == bobId).count());

        Data unfollow = new Data.Builder().putLong("user_id", bobId).putString("action", "UNFOLLOW").build();
        assertEquals(Result.success(), new SendFriendActionWorker(CoreApplication.instance, input(unfollow)).doWork());
        assertEquals(0, backend.all("follows").stream().filter(f -> f.get("followee_id").getAsLong() == bobId).count());
    }

    @Test
    public void theUsersWinesAreStoredOnceEach() {
        JsonObject wine = new JsonObject();
        wine.add("user_id", ann.get("id"));
        JsonObject vintage = new JsonObject();
        vintage.addProperty("id", 42);
        wine.add("vintage", vintage);
        backend.put("user_vintages", wine);
        DownloadUserWineDataWorker worker = new DownloadUserWineDataWorker(CoreApplication.instance, input(Data.EMPTY));
        assertEquals(Result.success(), worker.doWork());
        assertEquals(Result.success(), worker.doWork());
        assertEquals(1, AppHolder.getUserVintageDao().queryBuilder().where(UserVintageDao.Properties.Vintage_id.eq(42L)).count());
    }

    @Test
    public void aLabelScanIsCheckedAgainUntilItIsMatched() {
        JsonObject scan = new JsonObject();
        scan.add("user_id", ann.get("id"));
        scan = backend.put("label_scans", scan);
        long scanId = scan.get("id").getAsLong();
        LabelScan row = new LabelScan();
        row.setId(scanId);
        AppHolder.getLabelScanDao().insert(row);
        Data ids = new Data.Builder().putLongArray("label_scan_ids", new long[]{scanId}).build();
        assertEquals(Result.retry(), new CheckQueuedPositionWorker(CoreApplication.instance, input(ids)).doWork());

        scan.addProperty("match_status", "Matched");
        scan.addProperty("vintage_id", 42L);
        assertEquals(Result.success(), new CheckQueuedPositionWorker(CoreApplication.instance, input(ids)).doWork());
        LabelScan stored = AppHolder.getLabelScanDao().queryBuilder().where(LabelScanDao.Properties.Id.eq(scanId)).unique();
        assertEquals(MatchStatus.Matched, stored.getMatch_status());
        assertEquals(Long.valueOf(42L), stored.getVintage_id());
    }
}
