/*
 * Robolectric tests that launch MainActivity through home() and check what the screen shows or
 * starts. Each test acts on the screen from outside. It clicks an options-menu item, the floating
 * camera button or a bottom-bar tab, or it passes a deep-link URI in the launching intent. It then
 * reads the next started Intent from the activity's shadow and checks the intent's target class
 * and extras. The recovery and sign-out tests also work through ShopBackend's server collections.
 * They pass a condition to ShopBackend.await before asserting.
 */
package com.soltator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.soltator.CoreApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import locale.LocaleUtils;
import shop.ShopBackend;
import soltator.web.app.R;

/** The home screen: its action bar's options menu, its floating camera menu, its tabs and its subscribers. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * JUnit applies this rule around every test method in the class.
     */
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    /**
     * Calls LocalBackend.get() before the activity exists, then drives MainActivity with the given
     * intent through setup() (create, start, resume) and visible(). Because of visible(), views
     * are attached and laid out before a test reads their sizes or clicks them.
     */
    static MainActivity home(Intent intent) {
        backend.LocalBackend.get();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
    }

    /**
     * Default launch: an explicit intent with no data URI, so no deep link is involved.
     */
    static MainActivity home() {
        return home(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void theActionBarsMenuOpensTheStorefront() {
        MainActivity home = home();
        assertTrue(home.getSupportActionBar().isShowing());
        // The storefront item must be present in the inflated options menu and also visible.
        assertTrue(shadowOf(home).getOptionsMenu().findItem(R.id.action_storefront).isVisible());
        assertEquals(View.VISIBLE, home.notificationsButton.getVisibility());

        // clickMenuItem routes through the activity's menu handling. The shadow records the
        // resulting startActivity call instead of launching anything, so getNextStartedActivity
        // returns it.
        shadowOf(home).clickMenuItem(R.id.action_storefront);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ExploreResultsActivity.class.getName(), started.getComponent().getClassName());
        // The extra is read with a default of 0, so a missing merchant_id fails the comparison
        // rather than throwing.
        assertEquals(18554L, started.getLongExtra("merchant_id", 0L));
    }

    @Test
    public void theCameraButtonOpensTheScanMenuAndALabelScan() {
        MainActivity home = home();
        // The camera button is taken as the last child of fabMenu. Adding another child after it
        // in that layout would change which view this test clicks.
        View button = ((ViewGroup) home.fabMenu).getChildAt(((ViewGroup) home.fabMenu).getChildCount() - 1);
        assertEquals(View.GONE, home.findViewById(R.id.fab_label).getVisibility());
        button.performClick(); // a device without a camera opens the menu
        assertEquals(View.VISIBLE, home.findViewById(R.id.fab_label).getVisibility());

        // Camera permission is granted on the application shadow only after the menu is open. The
        // label click then has to record a single-label scan start.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.findViewById(R.id.fab_label).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("com.soltator.activities.CaptureCameraActivity", started.getComponent().getClassName());
        assertEquals("SINGLE", started.getStringExtra("scan_type"));
    }

    @Test
    public void everyTabOfTheBottomBarShowsItsIconAndItsName() {
        BottomNavigationView bar = home().findViewById(R.id.bottom_navigation);
        String[] names = {"Shop", "Explore", "Feed", "Profile"};
        // The bound of 4 matches the length of names. The bar's menu must hold at least four
        // items, or getItem throws.
        for (int tab = 0; tab < 4; tab++) {
            View item = bar.findViewById(bar.getMenu().getItem(tab).getItemId());
            View icon = item.findViewById(com.google.android.material.R.id.navigation_bar_item_icon_view);
            assertEquals(View.VISIBLE, icon.getVisibility());
            // A positive width holds only because home() made the activity visible, which lays the
            // bar out.
            assertTrue(icon.getWidth() > 0);
            // Tab 0 is selected at launch, so its name is read from the large label view and the
            // other tabs' names from the small label view. A Material navigation item shows its
            // large label only while it is selected.
            TextView name = item.findViewById(tab == 0 ? com.google.android.material.R.id.navigation_bar_item_large_label_view : com.google.android.material.R.id.navigation_bar_item_small_label_view);
            assertTrue(name.isShown());
            assertEquals(names[tab], name.getText().toString());
        }
    }

    @Test
    public void theMenusCompareWinesOpensTheCameraWithItsCompareStrip() {
        MainActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_compare);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CompareWinesActivity.class.getName(), started.getComponent().getClassName());

        // The recorded intent is replayed into a new controller, so CompareWinesActivity receives
        // exactly what the menu sent. Making it visible is what lets isShown return true.
        ActivityController<CompareWinesActivity> camera = Robolectric.buildActivity(CompareWinesActivity.class, started).setup().visible();
        assertTrue(camera.get().findViewById(R.id.quick_compare_list).isShown());
        assertTrue(camera.get().findViewById(R.id.shutter).isShown());
        // The camera screen's lifecycle is ended inside this test so it does not linger into the
        // next one.
        camera.pause().stop().destroy();
    }

    @Test
    public void aWineLinkOpensTheWinePage() {
        // The URI is handed over at launch. During setup, the last path segment 42 has to come out
        // as the long extra VINTAGE_ID, with source Deep-Link, on a start of WineDetailsActivity.
        MainActivity home = home(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setData(Uri.parse("soltator://wines/42")));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(WineDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(42L, started.getLongExtra("VINTAGE_ID", 0L));
        assertEquals("Deep-Link", started.getStringExtra("source"));
    }

    @Test
    public void aWineLinkWithoutANumberOpensTheHomeScreenAlone() {
        // The segment rosso is not a number, so no activity may start. getNextStartedActivity must
        // return null while the home screen still shows its action bar.
        MainActivity home = home(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setData(Uri.parse("soltator://wines/rosso")));
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        assertTrue(home.getSupportActionBar().isShowing());
    }

    @Test
    public void theRecoverItemMailsASignInLink() throws Exception {
        String email = "recovery@account.example";
        // The user is added only when no stored user has this email, so a store that keeps rows
        // gets no duplicate. Entries without an email field are passed over by the has check.
        if (ShopBackend.server.all("users").stream().noneMatch(u -> u.has("email") && email.equals(u.get("email").getAsString()))) {
            ShopBackend.server.put("users", json("{email: '" + email + "', password: 'x'}"));
        }
        // This count, taken before the click, is both the await threshold and the index of the
        // mail checked below. With 3 earlier mails, for example, the new one is read at index 3.
        int mails = ShopBackend.server.all("emails").size();
        MainActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_recover);
        // The shadow does not launch the recovery screen, so it is built here from the intent the
        // menu click recorded.
        SignInRecoveryActivity recovery = Robolectric.buildActivity(SignInRecoveryActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        recovery.findViewById(R.id.btn_cta).performClick();
        await(() -> ShopBackend.server.all("emails").size() > mails);
        assertEquals(email, ShopBackend.server.all("emails").get(mails).get("to").getAsString());
    }

    @Test
    public void signingOutFromTheMenuEndsTheSessionAndClosesTheHomeScreen() throws Exception {
        // A session is set up first so that signing out has one to end.
        ShopBackend.signIn();
        MainActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_killswitch);
        // The test waits for finishing rather than asserting it right after the click. After that,
        // the current user id must be 0 and accessTokens must be null.
        await(home::isFinishing);
        assertTrue(home.isFinishing());
        assertEquals(0L, CoreApplication.getCurrentUserId());
        assertEquals(null, LocaleUtils.accessTokens);
    }
}
