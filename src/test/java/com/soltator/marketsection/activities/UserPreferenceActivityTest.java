/*
 * Drives the taste-preference screen under Robolectric. Each test signs a user in, seeds the local
 * backend's profiles store with one declared interest, and opens the screen either from the
 * profile tab or directly. It then waits for an adapter to report the liked count. Clicks on the
 * like header, kind chips, subheader and add button start other activities; their intents are
 * captured by the shadow and built by hand. The screen field is shared so the after-method can
 * pause whichever screen a test opened.
 */
package com.soltator.marketsection.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.soltator.activities.MainActivity;
import com.soltator.fragments.ProfileFragment;
import com.soltator.marketsection.R;

import adapters.PreferenceAdapter.PreferenceValue;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import shop.ShopBackend;

/** The profile tab's own taste card opens the taste preferences, whose tabs show the taste profile the backend has and whose add button adds to it. */
@RunWith(RobolectricTestRunner.class)
public class UserPreferenceActivityTest {
    /**
     * Each test gets an empty database, so profile and grape rows from one test never show up in
     * another.
     */
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();
    /**
     * Set by each test once it builds the preference screen; it stays null if a test fails before
     * that, which the after-method checks.
     */
    private UserPreferenceActivity screen;

    /** The intro's idle timer stops with the screen. */
    @After
    public void leave() {
        // A test that failed before building the screen leaves this null, so the pause is skipped
        // instead of raising a NullPointerException on top of the real failure.
        if (screen != null) {
            screen.handlePause();
        }
    }

    @Test
    public void theOwnTasteCardOpensThePreferencesWithTheFetchedProfile() throws Exception {
        // The profile is keyed by the signed-in user's id, so it can only be seeded after signIn;
        // its single declared STYLE interest is what later reads as 1 styles under LIKE.
        long id = ShopBackend.signIn().getId();
        ShopBackend.server.put("profiles", json("{id: " + id + ", interested: [{objectId: 32, objectTypeId: 'STYLE', weight: 1, typeOf: 'DECLARED'}]}"));
        // show_tab 3 opens the home screen on the profile tab, whose fragment is then looked up
        // under the tag f3.
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("show_tab", 3)).setup().get();
        ProfileFragment profile = (ProfileFragment) home.getSupportFragmentManager().findFragmentByTag("f3");
        // The card adapter is set asynchronously, so the test waits for it before calling
        // openAchievements with no view.
        await(() -> profile.profileCardAdapter != null);
        profile.profileCardAdapter.openAchievements(null);

        // The click only records the started intent; the asserts check its target class and that
        // the package manager resolves it, so the activity must be declared in the manifest.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(UserPreferenceActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(home.getPackageManager().resolveActivity(started, 0));
        // The captured intent is built into a real screen, whose pager must show the styles
        // adapter first.
        screen = Robolectric.buildActivity(UserPreferenceActivity.class, started).setup().get();
        assertEquals(screen.stylesAdapter, screen.binding.pager.getAdapter());
        await(() -> "1 styles".equals(screen.stylesAdapter.getSubtitle(PreferenceValue.LIKE)));
    }

    @Test
    public void theIntroEndsTheLoadingAndTheLikedHeaderOpensTheFirstLikedStylesPage() throws Exception {
        long id = ShopBackend.signIn().getId();
        ShopBackend.server.put("profiles", json("{id: " + id + ", interested: [{objectId: 32, objectTypeId: 'STYLE', weight: 1, typeOf: 'DECLARED'}]}"));
        // Turns the intro animation on for this test; its end is observed below through the
        // loading message going away.
        UserPreferenceActivity.shouldAnimateIntro = true;
        screen = Robolectric.buildActivity(UserPreferenceActivity.class).setup().visible().get();

        await(() -> screen.binding.loadingMessage.getVisibility() == View.GONE);
        await(() -> "1 styles".equals(screen.stylesAdapter.getSubtitle(PreferenceValue.LIKE)));
        // Choosing the like header makes the subheader show the liked count for the kind on show,
        // here styles.
        screen.binding.like.performClick();
        await(() -> "1 styles".equals(screen.binding.subHeader.getText().toString()));
        screen.binding.subHeader.performClick();

        // The subheader click starts the style browser; building it from the captured intent shows
        // that interest 32 reached it, as the title Rioja Red.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(StyleBrowserActivity.class.getName(), started.getComponent().getClassName());
        StyleBrowserActivity browser = Robolectric.buildActivity(StyleBrowserActivity.class, started).setup().get();
        assertEquals("Rioja Red", browser.titleView.getText().toString());
    }

    @Test
    public void theRegionsLikedHeaderOpensTheBrowserOnTheUsersRegionWithWhatTheBackendTellsOfIt() throws Exception {
        long id = ShopBackend.signIn().getId();
        ShopBackend.server.put("profiles", json("{id: " + id + ", interested: [{objectId: 4, objectTypeId: 'REGION', weight: 1, typeOf: 'DECLARED'}]}"));
        // The region record gives the browser a name and one sub-region, so its list is expected
        // to hold two rows, the second reading Chianti.
        ShopBackend.server.put("regions", json("{id: 4, name: 'Tuscany', subRegions: [{id: 6, name: 'Chianti'}]}"));
        screen = Robolectric.buildActivity(UserPreferenceActivity.class).setup().visible().get();
        await(() -> "1 regions".equals(screen.regionsAdapter.getSubtitle(PreferenceValue.LIKE)));
        // Switching to the regions chip before choosing like makes the subheader count regions
        // instead of styles.
        screen.regionsChip.performClick();
        screen.binding.like.performClick();
        await(() -> "1 regions".equals(screen.binding.subHeader.getText().toString()));
        screen.binding.subHeader.performClick();

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(RegionBrowserActivity.class.getName(), started.getComponent().getClassName());
        RegionBrowserActivity browser = Robolectric.buildActivity(RegionBrowserActivity.class, started).setup().visible().get();
        // The recycler creates rows only after a measure and layout pass, so each poll runs a 1080
        // x 1920 pass before counting children.
        await(() -> {
            browser.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            browser.recyclerView.layout(0, 0, 1080, 1920);
            return browser.recyclerView.getChildCount() == 2;
        });
        assertEquals("Tuscany", browser.titleView.getText().toString());
        assertEquals("Chianti", ((TextView) browser.recyclerView.getChildAt(1)).getText().toString());
    }

    @Test
    public void theAddButtonListsTheShownKindAndATappedGrapeIsAddedOnTheBackendAndShowsLiked() throws Exception {
        long id = ShopBackend.signIn().getId();
        // The user starts with one grape, objectId 7; the search later adds objectId 8, which
        // turns the count into 2 grapes.
        ShopBackend.server.put("profiles", json("{id: " + id + ", interested: [{objectId: 7, objectTypeId: 'GRAPE', weight: 1, typeOf: 'DECLARED'}]}"));
        screen = Robolectric.buildActivity(UserPreferenceActivity.class).setup().visible().get();
        await(() -> "1 grapes".equals(screen.grapesAdapter.getSubtitle(PreferenceValue.LIKE)));
        screen.grapesChip.performClick();
        screen.binding.like.performClick();
        // With grapes and like selected, the add button must start the grape search under request
        // code 10.
        screen.binding.fabAdd.performClick();

        ShadowActivity.IntentForResult add = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(UserPreferenceStyleSearchActivity.class.getName(), add.intent.getComponent().getClassName());
        assertEquals(10, add.requestCode);
        // The search list is laid out so its rows exist as child views; since the list starts
        // unscrolled, Tempranillo's adapter position is also its child index.
        UserPreferenceStyleSearchActivity search = Robolectric.buildActivity(UserPreferenceStyleSearchActivity.class, add.intent).setup().visible().get();
        ListView list = search.findViewById(R.id.list);
        lay(list);
        int tempranillo = ((ArrayAdapter<String>) list.getAdapter()).getPosition("Tempranillo");
        assertEquals("Tempranillo", ((TextView) list.getChildAt(tempranillo)).getText().toString());
        // Tapping the row is expected to write the grape to the backend and finish the search.
        list.performItemClick(list.getChildAt(tempranillo), tempranillo, list.getItemIdAtPosition(tempranillo));
        await(search::isFinishing);
        // Searches every stored profile of this user for a GRAPE interest with objectId 8 and
        // positive weight, the entry the tapped Tempranillo should have added.
        assertTrue(ShopBackend.server.all("profiles").stream().filter(p -> p.get("id").getAsLong() == id)
                .flatMap(p -> p.getAsJsonArray("interested").asList().stream()).map(JsonElement::getAsJsonObject)
                .anyMatch(p -> p.get("objectId").getAsLong() == 8 && "GRAPE".equals(p.get("objectTypeId").getAsString()) && p.get("weight").getAsFloat() > 0));

        // Robolectric does not deliver activity results by itself, so the search's result code is
        // handed back to the screen under the same intent.
        shadowOf(screen).receiveResult(add.intent, shadowOf(search).getResultCode(), null);
        await(() -> "2 grapes".equals(screen.binding.subHeader.getText().toString()));
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0; after layout, the
        // current page's holder gives the liked ScrollView, whose first child lists names one per
        // line.
        RecyclerView pages = (RecyclerView) screen.binding.pager.getChildAt(0);
        lay(pages);
        ScrollView liked = (ScrollView) pages.findViewHolderForAdapterPosition(screen.binding.pager.getCurrentItem()).itemView;
        assertEquals("Grenache\nTempranillo", ((TextView) liked.getChildAt(0)).getText().toString());
    }

    /**
     * Forces a 1080 x 1920 measure and layout so list and pager children exist for lookup by
     * position.
     */
    private static void lay(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
