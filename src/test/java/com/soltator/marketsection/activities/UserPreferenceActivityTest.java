package com.soltator.marketsection.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soltator.activities.MainActivity;
import com.soltator.fragments.ProfileFragment;
import com.soltator.databasemanager.models.Region;
import com.soltator.databasemanager.models.WineStyle;

import adapters.PreferenceAdapter.PreferenceValue;
import database.AppHolder;

import org.junit.After;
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
    private UserPreferenceActivity screen;

    /** The intro's idle timer stops with the screen. */
    @After
    public void leave() {
        if (screen != null) {
            screen.handlePause();
        }
    }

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
        screen = Robolectric.buildActivity(UserPreferenceActivity.class, started).setup().get();
        assertEquals(screen.stylesAdapter, screen.binding.pager.getAdapter());
        await(() -> "1 styles".equals(screen.stylesAdapter.getSubtitle(PreferenceValue.LIKE)));
    }

    @Test
    public void theIntroEndsTheLoadingAndTheLikedHeaderOpensTheFirstLikedStylesPage() throws Exception {
        long id = ShopBackend.signIn().getId();
        ShopBackend.server.put("profiles", json("{id: " + id + ", interested: [{objectId: 1, objectTypeId: 'STYLE', weight: 1, typeOf: 'DECLARED'}]}"));
        AppHolder.getDaoSession().getWineStyleDao().insertOrReplace(new WineStyle(1L, "Rioja Red", "rioja-red"));
        UserPreferenceActivity.shouldAnimateIntro = true;
        screen = Robolectric.buildActivity(UserPreferenceActivity.class).setup().visible().get();

        await(() -> screen.binding.loadingMessage.getVisibility() == View.GONE);
        await(() -> "1 styles".equals(screen.stylesAdapter.getSubtitle(PreferenceValue.LIKE)));
        screen.binding.like.performClick();
        await(() -> "1 styles".equals(screen.binding.subHeader.getText().toString()));
        screen.binding.subHeader.performClick();

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(StyleBrowserActivity.class.getName(), started.getComponent().getClassName());
        StyleBrowserActivity browser = Robolectric.buildActivity(StyleBrowserActivity.class, started).setup().get();
        assertEquals("Rioja Red", browser.titleView.getText().toString());
    }

    @Test
    public void theRegionsAddButtonOpensTheBrowserOnTheUsersRegionWithWhatTheBackendTellsOfIt() throws Exception {
        long id = ShopBackend.signIn().getId();
        ShopBackend.server.put("profiles", json("{id: " + id + ", interested: [{objectId: 4, objectTypeId: 'REGION', weight: 1, typeOf: 'DECLARED'}]}"));
        ShopBackend.server.put("regions", json("{id: 4, name: 'Tuscany', subRegions: [{id: 5, name: 'Chianti'}]}"));
        AppHolder.getDaoSession().getRegionDao().insertOrReplace(new Region(4L, "Tuscany"));
        screen = Robolectric.buildActivity(UserPreferenceActivity.class).setup().visible().get();
        await(() -> "1 regions".equals(screen.regionsAdapter.getSubtitle(PreferenceValue.LIKE)));
        screen.regionsChip.performClick();
        screen.binding.like.performClick();
        screen.binding.fabAdd.performClick();

        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RegionBrowserActivity.class.getName(), started.getComponent().getClassName());
        RegionBrowserActivity browser = Robolectric.buildActivity(RegionBrowserActivity.class, started).setup().visible().get();
        await(() -> {
            browser.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            browser.recyclerView.layout(0, 0, 1080, 1920);
            return browser.recyclerView.getChildCount() == 2;
        });
        assertEquals("Tuscany", browser.titleView.getText().toString());
        assertEquals("Chianti", ((TextView) browser.recyclerView.getChildAt(1)).getText().toString());
    }
}
