package com.soltator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;

import com.google.gson.JsonObject;
import com.soltator.CoreApplication;
import com.soltator.workers.ConnectedWorker;
import com.soltator.workers.NewPasswordWorker;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import locale.LocaleUtils;
import shop.ShopBackend;
import soltator.web.app.R;

/** Signing in with the link of a sign-in email (VIEW soltator://magic_link?token=...). */
@RunWith(RobolectricTestRunner.class)
public class MagicLinkActivityTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    @Before
    public void startBackend() {
        // The local backend is obtained before each test, ahead of any worker or activity that
        // uses it.
        backend.LocalBackend.get();
    }

    @After
    public void signOut() {
        LocaleUtils.accessTokens = null;
    }

    /** The user's sign-in email, as the password screen's link request mails it; returns its link. */
    static String mailedLink(JsonObject user) throws Exception {
        String email = user.get("email").getAsString();
        // The email travels in the worker's input Data. The unique-work name and the REPLACE
        // policy are handed to ConnectedWorker.enqueue as they stand.
        ConnectedWorker.enqueue("NewPasswordWorker", new Data.Builder().putString("email", email).build(), NewPasswordWorker.class, ExistingWorkPolicy.REPLACE);
        // Mails are matched on their to field. Each test gives its user an address made unique
        // with System.nanoTime(), so normally one mail matches.
        await(() -> ShopBackend.server.all("emails").stream().anyMatch(m -> email.equals(m.get("to").getAsString())));
        // If several mails went to this address, the link of the first in the list is returned.
        return ShopBackend.server.all("emails").stream().filter(m -> email.equals(m.get("to").getAsString())).findFirst().get().get("link").getAsString();
    }

    static MagicLinkActivity open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Resolving through the package manager checks the manifest's intent filter for this URI,
        // not just the class. found.get(0) throws when nothing matches.
        List<android.content.pm.ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(view, 0);
        assertEquals(MagicLinkActivity.class.getName(), found.get(0).activityInfo.name);
        // The intent is made explicit with the resolved class name so Robolectric builds that
        // activity with the original data URI intact.
        return Robolectric.buildActivity(MagicLinkActivity.class, view.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name)).setup().get();
    }

    static AlertDialog dialog() throws Exception {
        // A dialog that is not an AlertDialog, or one that exists but is not showing yet, does not
        // end the wait.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aMailedLinkSignsTheUserInAndGoesHome() throws Exception {
        // The object that put returns carries the user's id, which the last assertion compares
        // against the signed-in user.
        JsonObject ann = ShopBackend.server.put("users", json("{email: 'link-" + System.nanoTime() + "@example.com', password: 's3cret'}"));
        MagicLinkActivity screen = open(mailedLink(ann));
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with getNextStartedActivity.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ann.get("id").getAsLong(), CoreApplication.getCurrentUserId());
    }

    @Test
    public void aWrongLinkShowsTheErrorDialogThatClosesTheScreen() throws Exception {
        // This token came from no mail, so the error dialog is expected and nobody may end up
        // signed in.
        MagicLinkActivity screen = open("soltator://magic_link?token=not-a-token");
        AlertDialog error = dialog();
        assertEquals(screen.getString(R.string.something_went_wrong_please_try_again_later), ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the button click before finishing is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(0L, CoreApplication.getCurrentUserId());
    }

    @Test
    public void aUserWithoutAPasswordIsOfferedOneAndMaySayNotNow() throws Exception {
        // The empty password is what leads the screen to offer setting one after the link signs
        // Bea in.
        JsonObject bea = ShopBackend.server.put("users", json("{email: 'bea-" + System.nanoTime() + "@example.com', password: '', first_name: 'Bea'}"));
        MagicLinkActivity screen = open(mailedLink(bea));
        AlertDialog offer = dialog();
        assertEquals(screen.getString(R.string.magic_link_change_password_message), ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        // Choosing the negative button must finish the screen while leaving Bea signed in.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(bea.get("id").getAsLong(), CoreApplication.getCurrentUserId());
    }

    @Test
    public void aUserWithoutAPasswordMaySetOneNowOnTheSignUpsPasswordStep() throws Exception {
        JsonObject cy = ShopBackend.server.put("users", json("{email: 'cy-" + System.nanoTime() + "@example.com', password: '', first_name: 'Cy'}"));
        MagicLinkActivity screen = open(mailedLink(cy));
        // The positive button leads on to the password step. Idling lets the click's posted work
        // record the start of SiSuActivity.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The sign-up screen is built from the recorded intent. The looper is then idled again so
        // its startup work fills the header before the header is read.
        SiSuActivity sisu = Robolectric.buildActivity(SiSuActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(sisu.getString(R.string.sisu_create_password), ((TextView) sisu.findViewById(R.id.tv_header)).getText().toString());
    }
}
