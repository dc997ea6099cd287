/*
 * Checks the smart-order debug screens against the fresh database the rule gives each test. The
 * change-values screen writes a weight for the type picked in its spinner. The weight and tracking
 * screens, started from the home menu's items, list their rows as text. The views are reached by
 * their child index under the activity's content view, so the tests depend on the order of those
 * children.
 */
package com.soltator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soltator.databasemanager.models.SmartOrder;
import com.soltator.databasemanager.models.SmartOrderDao;

import app.orders.ui.WineBandTracker;
import database.AppHolder;
import viewtypes.ItemViewType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmartOrderChangeValuesTest {
    @org.junit.Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    /**
     * Clearing the DAO session drops cached entities, so the query reads the row as it is stored
     * now rather than an object cached before the save. unique() expects exactly one row of the
     * type.
     */
    private static float weightOf(String type) {
        AppHolder.getDaoSession().clear();
        SmartOrder row = AppHolder.getDaoSession().getSmartOrderDao().queryBuilder().where(SmartOrderDao.Properties.Type.eq(type)).unique();
        return row.getWeight();
    }

    /** The debug screen sets the weight of the smart order type picked in its spinner; an empty weight changes nothing. */
    @Test
    public void savingSetsThePickedTypesWeight() {
        SmartOrderChangeValuesActivity activity = Robolectric.buildActivity(SmartOrderChangeValuesActivity.class).setup().get();
        LinearLayout form = (LinearLayout) ((ScrollView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Picks the first type flagged seedAvailable; that type is expected to have a seeded row
        // in the fresh database.
        int picked = 0;
        while (!activity.types.get(picked).seedAvailable) {
            picked++;
        }
        ((android.widget.Spinner) form.getChildAt(0)).setSelection(picked);
        String type = activity.types.get(picked).name();
        float seeded = weightOf(type);
        // By position in the form: child 0 is the spinner, 1 the weight input and 4 the save
        // button.
        Button save = (Button) form.getChildAt(4);
        save.performClick();
        // The weight field is still empty, so saving leaves the seeded weight as it was.
        assertEquals(seeded, weightOf(type), 0f);

        ((EditText) form.getChildAt(1)).setText("7.5");
        save.performClick();
        // 7.5 is exact in a float, so the stored value is compared with zero tolerance.
        assertEquals(7.5f, weightOf(type), 0f);
    }

    /** The home menu's weight screen lists the weights seeded when the database opened; the tracking screen the bands' interactions. */
    @Test
    public void theWeightAndTrackingScreensListTheirRows() {
        // Records one interaction for this view type, which the tracking screen should list with a
        // count of 1.
        WineBandTracker.recordViewType(ItemViewType.RECOMMENDED_FOR_YOU);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(home).clickMenuItem(soltator.web.app.R.id.action_smart_order_weight);
        // The weight screen is built from the intent the menu click started.
        SmartOrderWeightActivity weights = Robolectric.buildActivity(SmartOrderWeightActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        String shown = ((TextView) ((ScrollView) ((android.view.ViewGroup) weights.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getText().toString();
        // The weights seeded when the fresh database opened are 0.0 for these types.
        assertTrue(shown, shown.contains("EXPLORE: 0.0") && shown.contains("SUPER_CARD_TOPLIST: 0.0"));

        shadowOf(home).clickMenuItem(soltator.web.app.R.id.action_smart_order_tracking);
        SmartOrderTrackingActivity tracking = Robolectric.buildActivity(SmartOrderTrackingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shown = ((TextView) ((ScrollView) ((android.view.ViewGroup) tracking.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getText().toString();
        // The row shows the type name, its count of 1, then a part in parentheses.
        assertTrue(shown, shown.startsWith("RECOMMENDED_FOR_YOU: 1 ("));
    }
}
