package com.soltator.activities;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.SmartOrder;
import com.soltator.databasemanager.models.SmartOrderDao;

import app.orders.ui.SmartOrderHelper;
import database.AppHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmartOrderChangeValuesTest {
    @org.junit.Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    private static float weightOf(String type) {
        AppHolder.getDaoSession().clear();
        SmartOrder row = AppHolder.getDaoSession().getSmartOrderDao().queryBuilder().where(SmartOrderDao.Properties.Type.eq(type)).unique();
        return row.getWeight();
    }

    /** The debug screen sets the weight of the smart order type picked in its spinner; an empty weight changes nothing. */
    @Test
    public void savingSetsThePickedTypesWeight() {
        SmartOrderHelper.seedSmartOrders(AppHolder.getDaoSession(), CoreApplication.instance.getPreferences());
        SmartOrderChangeValuesActivity activity = Robolectric.buildActivity(SmartOrderChangeValuesActivity.class).setup().get();
        LinearLayout form = (LinearLayout) ((ScrollView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        int picked = 0;
        while (!activity.types.get(picked).seedAvailable) {
            picked++;
        }
        ((android.widget.Spinner) form.getChildAt(0)).setSelection(picked);
        String type = activity.types.get(picked).name();
        float seeded = weightOf(type);
        Button save = (Button) form.getChildAt(4);
        save.performClick();
        assertEquals(seeded, weightOf(type), 0f);

        ((EditText) form.getChildAt(1)).setText("7.5");
        save.performClick();
        assertEquals(7.5f, weightOf(type), 0f);
    }
}
