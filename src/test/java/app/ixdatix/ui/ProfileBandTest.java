/*
 * Tests the profile band that shows wishlisted wines only when the backend has a price for them.
 * Before each test the static AppHolder instance is cleared by reflection and user id 77 is
 * written to preferences. Wishlist rows for that user go into the local database, a merchant and a
 * price go into the local backend, and the band is synced with a SyncListener whose two callbacks
 * set flags in result. After a successful sync the band holds only the priced vintages but shows
 * no rows until show() is called, which also triggers one redraw. With no priced wine, sync
 * reports an error.
 */
package app.ixdatix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;
import backend.LocalBackend;

import com.google.gson.JsonObject;
import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.UserVintage;

import java.util.Date;

import app.sync.SyncListener;
import database.AppHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The profile's "wishlisted wines ready to buy" band: only the wines the server prices are shown. */
@RunWith(RobolectricTestRunner.class)
public class ProfileBandTest {
    private final BackendServer backend = LocalBackend.get();
    /**
     * result[0] is set by onError and result[1] by onSuccess. JUnit builds a new test instance per
     * method, so both start false in each test.
     */
    private final boolean[] result = new boolean[2];

    @Before
    public void openTheDatabaseAnew() throws Exception {
        // Nulling the static instance field means the next AppHolder call does not reuse the
        // instance held from an earlier test.
        java.lang.reflect.Field instance = AppHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // commit() writes synchronously, so user id 77 is stored before any test reads it; the
        // wishlist rows below use the same id.
        CoreApplication.instance.getPreferences().edit().putLong("userId", 77L).commit();
    }

    /**
     * Inserts a wishlist row for user 77 with the current time as its wishlisted date.
     */
    private static void wishlist(long vintageId) {
        UserVintage userVintage = new UserVintage();
        userVintage.setUser_id(77L);
        userVintage.setVintage_id(vintageId);
        userVintage.setWishlisted_at(new Date());
        AppHolder.getUserVintageDao().insert(userVintage);
    }

    private final SyncListener listener = new SyncListener() {
        @Override
        public void onError() {
            result[0] = true;
        }

        @Override
        public void onSuccess() {
            result[1] = true;
        }
    };

    @Test
    public void onlyPricedWishlistedWinesAreShownOnceSynced() throws Exception {
        JsonObject merchant = new JsonObject();
        merchant.addProperty("id", 61);
        backend.put("merchants", merchant);
        JsonObject price = new JsonObject();
        price.addProperty("vintage_id", 6101);
        price.addProperty("merchant_id", 61);
        price.addProperty("amount", 25);
        // One merchant, 61, and one price for vintage 6101 at that merchant; vintage 6102 gets no
        // price.
        backend.put("prices", price);
        wishlist(6101);
        wishlist(6102);
        int[] redraws = new int[1];
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The first argument is the redraw callback; it counts calls in redraws[0], which is
        // checked after show().
        ProfileBand band = new ProfileBand(() -> redraws[0]++, activity, activity.getSupportFragmentManager());
        band.titleRes = soltator.web.app.R.string.your_wishlisted_wines_ready_to_buy;

        band.sync(listener);
        assertTrue(result[1]);
        // After sync only 6101 is in vintages, yet getItemCount is still 0: rows appear only once
        // show() runs.
        assertEquals(1, band.vintages.size());
        assertEquals(6101L, (long) band.vintages.get(0).getVintage_id());
        assertEquals(0, band.getItemCount());

        band.show();
        assertEquals(1, band.getItemCount());
        // show() must trigger exactly one redraw.
        assertEquals(1, redraws[0]);
    }

    @Test
    public void aBandWithNoPricedWineReportsAnError() throws Exception {
        wishlist(6201);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A RestockBand, given a redraw callback that does nothing, goes through the same sync and
        // show calls.
        RestockBand band = new RestockBand(() -> { }, activity, activity.getSupportFragmentManager());
        band.sync(listener);
        // Vintage 6201 has no price on the server, so sync must call onError.
        assertTrue(result[0]);
        band.show();
        assertEquals(0, band.getItemCount());
    }
}
