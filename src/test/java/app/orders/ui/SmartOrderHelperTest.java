/*
 * Checks SmartOrderHelper, which seeds one weight row per band type and raises a band's weight
 * when recordInteraction is called. How much it adds depends on the "smart_order_on_shop" value it
 * reads through Localizer. It also checks WineBandTracker's per-band interaction rows. Each test
 * gets a fresh database: the AppHolder singleton is dropped by reflection before the test and its
 * database closed after. The static interactionsByType map is emptied so interactions from an
 * earlier test do not count. Modes are set as TweakStore overrides; going by these tests, "3"
 * weighs distinct interaction types, "2" adds a flat quarter and "1" adds nothing.
 */
package app.orders.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.SmartOrder;
import com.soltator.databasemanager.models.SmartOrderDao;
import com.soltator.databasemanager.models.WineBandInteraction;

import database.AppHolder;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import viewtypes.ItemViewType;

/** Smart ordering of the shop's bands: the weights seeded once, then raised by interactions as the mode says. */
@RunWith(RobolectricTestRunner.class)
public class SmartOrderHelperTest {
    /**
     * The Localizer wraps a TweakStore on the app's preferences, so overrides set through tweaks
     * reach recordInteraction.
     */
    private final SharedPreferences preferences = CoreApplication.instance.getPreferences();
    private final TweakStore tweaks = new TweakStore(preferences);
    private final Localizer localizer = new Localizer(tweaks);

    @Before
    public void freshDatabase() throws Exception {
        // Nulling the private static instance field drops the holder and database the previous
        // test used.
        Field instance = AppHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // interactionsByType is static and outlives each test. Clearing it keeps earlier taps from
        // counting as already seen.
        SmartOrderHelper.interactionsByType.clear();
    }

    @After
    public void closeDatabase() {
        AppHolder.getInstance().database.close();
    }

    private float weight(ItemViewType type) {
        // The update is raw SQL, so the session's cached rows are dropped before reading.
        AppHolder.getDaoSession().clear();
        List<SmartOrder> rows = AppHolder.getDaoSession().getSmartOrderDao().queryBuilder()
                .where(SmartOrderDao.Properties.Type.eq(type.name())).list();
        // Seeding keeps exactly one row per band type, so a second row would mean duplicate
        // seeding.
        assertEquals(1, rows.size());
        return rows.get(0).getWeight();
    }

    @Test
    public void bandsAreSeededOnceAndInteractionsCountOncePerBandInTheWeightedMode() {
        SmartOrderHelper.seedSmartOrders(AppHolder.getDaoSession(), preferences);
        long seeded = AppHolder.getDaoSession().getSmartOrderDao().count();
        assertTrue(seeded > 0);
        // LOADING is a view type but gets no weight row.
        assertEquals(0, AppHolder.getDaoSession().getSmartOrderDao().queryBuilder()
                .where(SmartOrderDao.Properties.Type.eq(ItemViewType.LOADING.name())).count());
        // A second seed adds no rows; the count stays as it was.
        SmartOrderHelper.seedSmartOrders(AppHolder.getDaoSession(), preferences);
        assertEquals(seeded, AppHolder.getDaoSession().getSmartOrderDao().count());

        tweaks.setOverrides(Collections.singletonMap("smart_order_on_shop", "3"));
        // In mode 3 the second add-to-cart tap on the same band adds nothing. The two distinct
        // interaction types together take EXPLORE from its seeded weight to 1.5, and the
        // interaction date is set.
        SmartOrderHelper.recordInteraction(SmartOrderHelper.Interaction.ADD_TO_CART_BUTTON_TAPPED, ItemViewType.EXPLORE, localizer);
        SmartOrderHelper.recordInteraction(SmartOrderHelper.Interaction.ADD_TO_CART_BUTTON_TAPPED, ItemViewType.EXPLORE, localizer);
        SmartOrderHelper.recordInteraction(SmartOrderHelper.Interaction.WINE_TAPPED, ItemViewType.EXPLORE, localizer);
        assertEquals(1.5f, weight(ItemViewType.EXPLORE), 0.001f);
        assertNotNull(AppHolder.getDaoSession().getSmartOrderDao().queryBuilder()
                .where(SmartOrderDao.Properties.Type.eq(ItemViewType.EXPLORE.name())).unique().getInteractionDate());
    }

    @Test
    public void theFlatModeAddsAQuarterAndTheOffModeNothing() {
        SmartOrderHelper.seedSmartOrders(AppHolder.getDaoSession(), preferences);
        tweaks.setOverrides(Collections.singletonMap("smart_order_on_shop", "2"));
        SmartOrderHelper.recordInteraction(SmartOrderHelper.Interaction.ADD_TO_CART_BUTTON_TAPPED, ItemViewType.MIXED_CASES, localizer);
        // One tap in mode 2 gives 0.25, so MIXED_CASES is seeded at 0 and the flat mode adds a
        // quarter per interaction.
        assertEquals(0.25f, weight(ItemViewType.MIXED_CASES), 0.001f);

        tweaks.setOverrides(Collections.singletonMap("smart_order_on_shop", "1"));
        SmartOrderHelper.recordInteraction(SmartOrderHelper.Interaction.WINE_TAPPED, ItemViewType.RECOMMENDED_FOR_YOU, localizer);
        // In mode 1 the weight stays at its seeded 0.
        assertEquals(0f, weight(ItemViewType.RECOMMENDED_FOR_YOU), 0.001f);
    }

    @Test
    public void aBandsInteractionsAreCountedInOneRow() {
        // WineBandTracker keeps one row per view type and counts in its weight: two
        // FRIENDS_FAVORITES records give 2 and one EXPLORE gives 1.
        WineBandTracker.recordViewType(ItemViewType.FRIENDS_FAVORITES);
        WineBandTracker.recordViewType(ItemViewType.FRIENDS_FAVORITES);
        WineBandTracker.recordViewType(ItemViewType.EXPLORE);
        List<WineBandInteraction> rows = AppHolder.getDaoSession().getWineBandInteractionDao().loadAll();
        assertEquals(2, rows.size());
        for (WineBandInteraction row : rows) {
            assertEquals(row.getViewType().equals("FRIENDS_FAVORITES") ? 2 : 1, (int) row.getWeight());
        }
    }
}
