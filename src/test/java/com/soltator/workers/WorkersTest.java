/*
 * Runs the app's background workers against a local backend under Robolectric and checks what they
 * leave in the backend and in the local database. setUp resets the database holder, creates two
 * users with unique emails, signs the first one in and stores its id as the current user. Each
 * test then enqueues a worker and waits, either on backend collections through await or on the
 * state of the unique work through ran. ran looks work up by unique name, so each call must name
 * the work that the enqueue before it used.
 */
package com.soltator.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static shop.ShopBackend.await;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.LabelScan;
import com.soltator.databasemanager.models.LabelScanDao;
import com.soltator.databasemanager.models.UserVintageDao;
import com.soltator.databasemanager.othermodels.MatchStatus;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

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
        // Clears the holder's static instance by reflection, so the next AppHolder call opens the
        // database again for this test's application instead of reusing a handle from an earlier
        // test.
        Field holder = AppHolder.class.getDeclaredField("instance");
        holder.setAccessible(true);
        holder.set(null, null);
        backend = LocalBackend.get();
        // Each test signs in its own users (the backend stand-in lives through all tests).
        String run = Long.toString(System.nanoTime(), 36);
        // The base-36 nanosecond suffix keeps each run's emails distinct, so creating these users
        // never meets an address that is already stored.
        ann = backend.put("users", user("ann-" + run + "@example.com", "pw"));
        bob = backend.put("users", user("bob-" + run + "@example.com", "pw"));
        // Signs in as ann and stores ann's id under the userId preference before any worker is
        // enqueued.
        LocaleUtils.login(ann.get("email").getAsString(), "pw");
        CoreApplication.instance.getPreferences().edit().putLong("userId", ann.get("id").getAsLong()).commit();
    }

    @After
    public void tearDown() {
        // Drops the tokens so that no test starts with the previous test's sign-in.
        LocaleUtils.accessTokens = null;
    }

    private static JsonObject user(String email, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("password", password);
        return user;
    }

    /** The state of the work queued under the name, once it has run (finished, or waiting for a retry). */
    private static WorkInfo.State ran(String name) throws Exception {
        // A one-element array lets the polled lambda hand the last WorkInfo back out, because a
        // lambda cannot assign a local variable.
        WorkInfo[] info = new WorkInfo[1];
        await(() -> {
            try {
                List<WorkInfo> infos = WorkManager.getInstance(CoreApplication.instance).getWorkInfosForUniqueWork(name).get();
                // The last entry is taken as the most recent run. An empty list leaves null, and
                // the poll goes on.
                info[0] = infos.isEmpty() ? null : infos.get(infos.size() - 1);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // The work counts as done when it is finished (succeeded, failed or cancelled), or
            // when it is ENQUEUED again after at least one attempt, which is how a pending retry
            // shows. ENQUEUED with zero attempts means it has not run yet.
            return info[0] != null && (info[0].getState().isFinished() || info[0].getState() == WorkInfo.State.ENQUEUED && info[0].getRunAttemptCount() > 0);
        });
        return info[0].getState();
    }

    @Test
    public void theSignInEmailCarriesALinkAndAnUnknownAddressIsRefused() throws Exception {
        String bobEmail = bob.get("email").getAsString();
        // REPLACE under the same unique name lets the second enqueue below supersede this one, and
        // ran reads that name.
        ConnectedWorker.enqueue("NewPasswordWorker", new Data.Builder().putString("email", bobEmail).build(), NewPasswordWorker.class, ExistingWorkPolicy.REPLACE);
        await(() -> backend.all("emails").stream().anyMatch(m -> m.get("to").getAsString().equals(bobEmail)));
        JsonObject mail = backend.all("emails").stream().filter(m -> m.get("to").getAsString().equals(bobEmail)).findFirst().get();
        // Only the link's scheme, host and token parameter are checked, not the token's value.
        assertTrue(mail.get("link").getAsString().startsWith("soltator://magic_link?token="));

        ConnectedWorker.enqueue("NewPasswordWorker", new Data.Builder().putString("email", "nobody@example.com").build(), NewPasswordWorker.class, ExistingWorkPolicy.REPLACE);
        // An address with no user must end FAILED rather than wait for a retry.
        assertEquals(WorkInfo.State.FAILED, ran("NewPasswordWorker"));
    }

    @Test
    public void followAndUnfollowReachTheBackendInOrder() throws Exception {
        long bobId = bob.get("id").getAsLong();
        // Each await holds until the backend shows the effect, so UNFOLLOW is only enqueued once
        // the follow exists. Seeing it removed afterwards proves the two actions arrived in order.
        SendFriendActionWorker.enqueue(bobId, SendFriendActionWorker.Action.FOLLOW);
        await(() -> backend.all("follows").stream().anyMatch(f -> f.get("followee_id").getAsLong() == bobId));
        SendFriendActionWorker.enqueue(bobId, SendFriendActionWorker.Action.UNFOLLOW);
        await(() -> backend.all("follows").stream().noneMatch(f -> f.get("followee_id").getAsLong() == bobId));
    }

    @Test
    public void theUsersWinesAreStoredOnceEach() throws Exception {
        JsonObject wine = new JsonObject();
        wine.add("user_id", ann.get("id"));
        JsonObject vintage = new JsonObject();
        vintage.addProperty("id", 42);
        wine.add("vintage", vintage);
        // One user vintage with vintage id 42, owned by ann, is put on the backend before the
        // download runs.
        backend.put("user_vintages", wine);
        DownloadUserWineDataWorker.enqueue();
        assertEquals(WorkInfo.State.SUCCEEDED, ran("DownloadUserWineDataWorker"));
        // Running the download a second time must not duplicate the row, so the count for vintage
        // 42 stays 1.
        DownloadUserWineDataWorker.enqueue();
        assertEquals(WorkInfo.State.SUCCEEDED, ran("DownloadUserWineDataWorker"));
        assertEquals(1, AppHolder.getUserVintageDao().queryBuilder().where(UserVintageDao.Properties.Vintage_id.eq(42L)).count());
    }

    @Test
    public void aLabelScanIsCheckedAgainUntilItIsMatched() throws Exception {
        JsonObject scan = new JsonObject();
        scan.add("user_id", ann.get("id"));
        scan = backend.put("label_scans", scan);
        long scanId = scan.get("id").getAsLong();
        LabelScan row = new LabelScan();
        row.setId(scanId);
        // A local row with the backend scan's id is inserted so that the outcome can be read back
        // by that id below.
        AppHolder.getLabelScanDao().insert(row);
        CheckQueuedPositionWorker.scheduleWork(null, Collections.singletonList(scanId));
        // The scan is still unmatched, so the work is expected to be waiting for a retry (ENQUEUED
        // after an attempt) rather than finished.
        assertEquals(WorkInfo.State.ENQUEUED, ran("queue_label_scans"));

        // The matched status and vintage id are set on the object that put returned. The second
        // scheduling then expects the work to succeed and both values to reach the local row.
        scan.addProperty("match_status", "Matched");
        scan.addProperty("vintage_id", 42L);
        CheckQueuedPositionWorker.scheduleWork(null, Collections.singletonList(scanId));
        assertEquals(WorkInfo.State.SUCCEEDED, ran("queue_label_scans"));
        LabelScan stored = AppHolder.getLabelScanDao().queryBuilder().where(LabelScanDao.Properties.Id.eq(scanId)).unique();
        assertEquals(MatchStatus.Matched, stored.getMatch_status());
        assertEquals(Long.valueOf(42L), stored.getVintage_id());
    }
}
