package com.soltator.databasemanager.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;

import database.AppHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A winery's map position (read by the region page's map pin) survives the database. */
@RunWith(RobolectricTestRunner.class)
public class WineryLocationTest {
    @Before
    public void forgetDatabase() throws Exception {
        Field instance = AppHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void closeDatabase() {
        AppHolder.getInstance().database.close();
    }

    @Test
    public void locationIsStoredAndAMissingOneStaysMissing() {
        WineryDao dao = AppHolder.getDaoSession().getWineryDao();
        dao.insert(new Winery(1L, "Estate", 1, 44.5, -0.25));
        dao.insert(new Winery(2L, "Cellar", 1));
        AppHolder.getDaoSession().clear();

        Winery located = dao.load(1L);
        assertEquals(44.5, located.getLatitude(), 0.0);
        assertEquals(-0.25, located.getLongitude(), 0.0);
        assertEquals("Estate", located.getName());
        Winery unlocated = dao.load(2L);
        assertNull(unlocated.getLatitude());
        assertNull(unlocated.getLongitude());
    }
}
