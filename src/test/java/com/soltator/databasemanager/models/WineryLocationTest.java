/*
 * Stores one winery built with latitude and longitude and one built with the three-argument
 * constructor, then clears the session so the loads read stored columns. The coordinates must come
 * back exactly, and must be null for the second winery.
 */
package com.soltator.databasemanager.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import database.AppHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A winery's map position (read by the region page's map pin) survives the database. */
@RunWith(RobolectricTestRunner.class)
public class WineryLocationTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    @Test
    public void locationIsStoredAndAMissingOneStaysMissing() {
        WineryDao dao = AppHolder.getDaoSession().getWineryDao();
        dao.insert(new Winery(1L, "Estate", 1, 44.5, -0.25));
        dao.insert(new Winery(2L, "Cellar", 1));
        AppHolder.getDaoSession().clear();

        Winery located = dao.load(1L);
        // A delta of 0.0 demands exact equality; 44.5 and -0.25 are exact in binary floating
        // point, so no rounding can interfere.
        assertEquals(44.5, located.getLatitude(), 0.0);
        assertEquals(-0.25, located.getLongitude(), 0.0);
        assertEquals("Estate", located.getName());
        Winery unlocated = dao.load(2L);
        assertNull(unlocated.getLatitude());
        assertNull(unlocated.getLongitude());
    }
}
