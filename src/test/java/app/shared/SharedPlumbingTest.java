/*
 * Runs separate Robolectric checks on shared helpers. One reads an error body from a refused
 * Retrofit login. Others build WorkManager Data from a map, format a price under a German default
 * locale, and replace fragments and show a dialog through helper-made transactions. The last loads
 * a local PNG into an ImageView through Picasso. The login check starts the local backend first,
 * and the image check steps the simulated main looper until Picasso's callback has run.
 */
package app.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.work.Data;

import backend.LocalBackend;

import com.soltator.jsonModels.ErrorResponse;
import com.soltator.restmanager.jsonModels.OAuth;
import com.soltator.restmanager.models.UserBackend;
import com.squareup.picasso.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;

import locale.LocaleUtils;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

import soltator.web.app.R;

/** The helpers that many screens call: error bodies, work data, prices, transactions, images. */
@RunWith(RobolectricTestRunner.class)
public class SharedPlumbingTest {

    @Test
    public void aRefusedCallsErrorBodyIsReadAsItsErrorResponse() throws Exception {
        // Called before any API use; its result is not kept, so the call matters only for what it
        // sets up.
        LocalBackend.get();
        // A user created from an empty map supplies an email whose password is not known here.
        UserBackend user = LocaleUtils.getApi().createUnregisteredUser(new HashMap<>()).execute().body();
        // The wrong password makes the login a refused response, whose body must carry the
        // invalid_credentials code.
        Response<OAuth> refused = LocaleUtils.login(user.email, "not-the-password");

        ErrorResponse error = com.google.android.play.core.appupdate.d_2.I0(refused);
        assertEquals("invalid_credentials", error.getError().getCode());
    }

    @Test
    public void anErrorBodyThatIsNotJsonOrMissingGivesNoErrorResponse() {
        // A 502 with an HTML body cannot be parsed as JSON, and a successful response has no error
        // body; both must give null rather than an exception.
        Response<Object> html = Response.error(502, ResponseBody.create(MediaType.get("text/html"), "<html>Bad gateway"));
        assertNull(com.google.android.play.core.appupdate.d_2.I0(html));
        assertNull(com.google.android.play.core.appupdate.d_2.I0(Response.success("ok")));
    }

    @Test
    public void workDataIsBuiltFromAMapAndRefusesMoreThanWorkManagerKeeps() {
        HashMap<String, Object> values = new HashMap<>();
        values.put("user_id", 42L);
        Data data = android.support.v4.media.e_2.b(values);
        // The Long stored under user_id must come back through getLong; 0 is only the fallback.
        assertEquals(42L, data.getLong("user_id", 0L));

        // A string of Data.MAX_DATA_BYTES characters alone reaches the size limit WorkManager puts
        // on serialized Data, so the map can no longer fit.
        values.put("note", new String(new char[Data.MAX_DATA_BYTES]));
        try {
            android.support.v4.media.e_2.b(values);
            // Reaching this line means nothing was thrown, so the check fails outright; only
            // IllegalStateException counts as the expected refusal.
            throw new AssertionError("data larger than WorkManager keeps was accepted");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void aPriceCarriesItsCurrencyAndAPlainAmountHasTwoDecimals() {
        Locale before = Locale.getDefault();
        // Under Germany's locale 12.5 is expected to start with "12,50" and end with "€", with
        // whatever separator lies between.
        Locale.setDefault(Locale.GERMANY);
        try {
            String euros = androidx.activity.result.d_2.f(12.5f, Currency.getInstance("EUR"));
            assertTrue(euros, euros.startsWith("12,50") && euros.endsWith("€"));
            // With a null currency only the number is expected, still with two decimals and the
            // comma.
            assertEquals("12,50", androidx.activity.result.d_2.f(12.5f, null));
        } finally {
            // Restored in finally because the default locale is JVM-wide and would otherwise carry
            // into later tests.
            Locale.setDefault(before);
        }
    }

    @Test
    public void theHelpersTransactionReplacesAndShowsDialogsThroughTheManager() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container must carry R.id.fragment_container, the id the transactions below target.
        container.setId(R.id.fragment_container);
        activity.setContentView(container);
        FragmentManager manager = activity.getSupportFragmentManager();

        Fragment first = new Fragment();
        androidx.fragment.app.a_2 transaction = android.support.v4.media.c_2.f(manager, manager);
        transaction.g(R.id.fragment_container, first, null);
        transaction.l();
        Fragment second = new Fragment();
        transaction = android.support.v4.media.c_2.f(manager, manager);
        transaction.g(R.id.fragment_container, second, null);
        transaction.l();
        // Runs both pending commits now, in order; the assertions then expect the first fragment
        // removed and only the second in the container.
        manager.executePendingTransactions();
        assertFalse(first.isAdded());
        assertSame(second, manager.findFragmentById(R.id.fragment_container));

        DialogFragment dialog = new DialogFragment();
        transaction = android.support.v4.media.c_2.f(manager, manager);
        // The assertion at the end expects exactly one back stack entry after the dialog is shown,
        // none coming from the two replacements.
        transaction.d(null);
        // show commits the given transaction with the dialog added under the tag "dialog".
        dialog.show(transaction, "dialog");
        manager.executePendingTransactions();
        assertSame(dialog, manager.findFragmentByTag("dialog"));
        assertEquals(1, manager.getBackStackEntryCount());
    }

    @Test
    public void anImageShowsItsPlaceholderUntilItIsLoadedIntoTheView() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wine.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 12 bitmap is written so the loaded drawable's size can be checked against
            // these numbers; PNG is lossless, so quality 100 changes nothing.
            Bitmap.createBitmap(8, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // A one-element array lets the anonymous callback set a flag that is read afterwards.
        boolean[] loaded = new boolean[1];

        com.squareup.picasso.RequestCreator request = imaging.PicassoInstance.get().picasso.load(file);
        request.placeholder(R.drawable.bottle_placeholder);
        request.into(view, new Callback() {
            @Override
            public void onSuccess() {
                loaded[0] = true;
            }

            @Override
            public void onError(Exception e) {
                // A failed load ends the check with its cause instead of letting the wait run on.
                throw new AssertionError(e);
            }
        });
        Drawable placeholder = view.getDrawable();
        // Right after into, the placeholder must already show and the callback must not have run.
        assertTrue(placeholder != null && !loaded[0]);

        // Picasso decodes on its own threads and batches results with a delay on the (simulated) clock.
        shop.ShopBackend.await(() -> {
            // Stepping 50 ms per poll lets queued main-thread work run without a real wait;
            // polling stops once onSuccess has set the flag.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return loaded[0];
        });
        assertTrue(loaded[0]);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Width 8 and height 12 match the bitmap written above, so the decoded file has replaced
        // the placeholder.
        assertEquals(8, shown.getWidth());
        assertEquals(12, shown.getHeight());
    }
}
