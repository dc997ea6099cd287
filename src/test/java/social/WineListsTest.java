/*
 * Robolectric tests that seed the backend server with vintages and then open two wine lists: the
 * signed-in user's wish list from the profile tab, and another user's ratings from that user's
 * profile. Each test waits for the list to show its title and one row and compares the texts. It
 * then uses opensTheWinePage to click the row and check that the wine details screen is started
 * with the seeded vintage's id.
 */
package social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.await;

import android.content.Intent;
import android.view.View;

import com.soltator.activities.MyWishlistActivity;
import com.soltator.activities.RatedWinesActivity;
import com.soltator.fragments.ProfileFragment;
import com.soltator.profile.UserProfileActivity;

import java.util.List;

import navigation.UserProfileNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shop.ShopBackend;

/** The profile's wish list and another user's ratings list their wines; a row opens the wine page. */
@RunWith(RobolectricTestRunner.class)
public class WineListsTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    /**
     * Stores a vintage with the given name and a fixed 2019 year, and returns the id the server
     * assigned; the tests put that id into wish list and activity records.
     */
    static long vintage(String name) {
        return ShopBackend.server.put("vintages", ShopBackend.json("{name: '" + name + "', year: 2019}")).get("id").getAsLong();
    }

    /**
     * Clicks the view that contains the matched text, taken as the row, then reads the intent the
     * list started without launching the next screen.
     */
    private static void opensTheWinePage(android.app.Activity list, String row, long vintage) {
        ((View) Social.withText(list.getWindow().getDecorView(), row).getParent()).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals("com.soltator.activities.WineDetailsActivity", started.getComponent().getClassName());
        // getLongExtra gives 0 when VINTAGE_ID is absent, so the check fails unless the seeded id
        // itself is 0.
        assertEquals(vintage, started.getLongExtra("VINTAGE_ID", 0));
    }

    @Test
    public void theOwnWishlistListsItsWines() throws Exception {
        long me = Social.signIn("Me Tester");
        long wine = vintage("Quinta Nova");
        // Links the wine to the signed-in user's wish list by the two ids.
        ShopBackend.server.put("wishlist", ShopBackend.json("{user_id: " + me + ", vintage_id: " + wine + "}"));
        ProfileFragment profile = Social.tab(3, ProfileFragment.class);
        await(() -> Social.byId(profile.requireView(), "wishlist_container") != null);
        MyWishlistActivity list = Social.click(Social.byId(profile.requireView(), "wishlist_container"), MyWishlistActivity.class);
        // Title plus one row makes two texts, so the count shows the list has loaded.
        await(() -> Social.texts(list.getWindow().getDecorView()).size() == 2);
        assertEquals(List.of("Wishlist", "Quinta Nova"), Social.texts(list.getWindow().getDecorView()));
        opensTheWinePage(list, "Quinta Nova", wine);
    }

    @Test
    public void anotherUsersRatingsListTheirWinesWithTheirRatings() throws Exception {
        Social.signIn("Me Tester");
        long ana = Social.user("Ana");
        long wine = vintage("Douro Red");
        // A review activity by Ana whose object holds the vintage and a 4.0 rating; the ratings
        // list must render it as the name and rating joined, "Douro Red: 4.0".
        ShopBackend.server.put("activities", ShopBackend.json("{subject_id: " + ana + ", verb: 'reviewed', object_type: 'user_vintage',"
                + " object: {id: 1, vintage: {id: " + wine + ", name: 'Douro Red'}, review: {id: 9, rating: 4.0}}}"));
        // A plain BaseActivity serves only as the context from which the navigator starts the
        // profile; the intent it started is then opened as a real activity.
        android.app.Activity from = Robolectric.buildActivity(com.soltator.activities.BaseActivity.class).setup().get();
        UserProfileNavigator.openUserProfile(from, ana);
        UserProfileActivity profile = (UserProfileActivity) Social.open(shadowOf(from).getNextStartedActivity());
        View root = profile.getWindow().getDecorView();
        // Waits for the ratings entry to be shown and for the name field to read Ana, so the
        // profile has loaded the requested user and not the signed-in one.
        await(() -> Social.byId(root, "ratings_container") != null && Social.byId(root, "ratings_container").isShown()
                && "Ana".contentEquals(((android.widget.TextView) Social.byId(root, "user_name")).getText()));
        RatedWinesActivity list = Social.click(Social.byId(root, "ratings_container"), RatedWinesActivity.class);
        // The list learns whose ratings to show from the arg_user_id extra.
        assertEquals(ana, list.getIntent().getLongExtra("arg_user_id", 0));
        await(() -> Social.texts(list.getWindow().getDecorView()).size() == 2);
        assertEquals(List.of("Ratings", "Douro Red: 4.0"), Social.texts(list.getWindow().getDecorView()));
        opensTheWinePage(list, "Douro Red: 4.0", wine);
    }
}
