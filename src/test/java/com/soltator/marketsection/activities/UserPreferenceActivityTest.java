package com.soltator.marketsection.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import android.content.Intent;

import com.soltator.activities.MainActivity;
import com.soltator.fragments.ProfileFragment;
import com.soltator.databasemanager.models.WineStyle;

import adapters.PreferenceAdapter.PreferenceValue;
import database.AppHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shop.ShopBackend;

/** The profile tab's own taste card opens the taste preferences, whose tabs show the taste profile the backend has. */
@RunWith(RobolectricTestRunner.class)
public class UserPreferenceActivityTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    @Test
    public void theOwnTasteCardOpensThePreferencesWithTheFetchedProfile() throws Exception {
        long id = ShopBackend.signIn().getId();
        ShopBackend.server.put("profiles", json("{id: " + id + ", interested: [{objectId: 1, objectTypeId: 'STYLE', weight: 1, typeOf: 'DECLARED'}]}"));
        AppHolder.getDaoSession().getWineStyleDao().insertOrReplace(new WineStyle(1L, "Rioja Red", "rioja-red"));
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("show_tab", 3)).setup().get();
        ProfileFragment profile = (ProfileFragment) home.getSupportFragmentManager().findFragmentByTag("f3");
        await(() -> profile.profileCardAdapter != null);
        profile.profileCardAdapter.openAchievements(null);

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(UserPreferenceActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(home.getPackageManager().resolveActivity(started, 0));
        UserPreferenceActivity screen = Robolectric.buildActivity(UserPreferenceActivity.class, started).setup().get();
        assertEquals(screen.stylesAdapter, screen.binding.pager.getAdapter());
        await(() -> "1 styles".equals(screen.stylesAdapter.getSubtitle(PreferenceValue.LIKE)));
    }
}
