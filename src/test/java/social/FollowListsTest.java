/*
 * Checks the lists behind the profile header's counts. The signed-in user and a second user both
 * follow a third. The test opens the "following" count on the profile tab, then that user's
 * profile from the list, then the "followers" count there. Each step waits for the backend data
 * and compares the visible texts in order.
 */
package social;

import static org.junit.Assert.assertEquals;
import static shop.ShopBackend.await;

import android.app.Activity;
import android.view.View;

import com.soltator.activities.FollowingsActivity;
import com.soltator.activities.FriendsListActivity;
import com.soltator.fragments.ProfileFragment;
import com.soltator.profile.UserProfileActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile header's following and followers counts open the lists of those users; a row opens that user's profile. */
@RunWith(RobolectricTestRunner.class)
public class FollowListsTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    @Test
    public void theFollowingListOpensAProfileWhoseFollowersAreListed() throws Exception {
        long me = Social.signIn("Me Tester");
        long ana = Social.user("Ana");
        long bob = Social.user("Bob");
        // Both follows target the same user, so that user's followers list holds exactly these two
        // users.
        Social.follows(me, ana);
        Social.follows(bob, ana);
        ProfileFragment profile = Social.tab(3, ProfileFragment.class);
        // Views are looked up by resource name; the header appears only after the profile data has
        // loaded.
        await(() -> Social.byId(profile.requireView(), "following") != null);

        FollowingsActivity followings = Social.click(Social.byId(profile.requireView(), "following"), FollowingsActivity.class);
        await(() -> Social.withText(followings.getWindow().getDecorView(), "Ana") != null);
        // The list title is followed by its one entry.
        assertEquals(List.of("Following", "Ana"), Social.texts(followings.getWindow().getDecorView()));

        UserProfileActivity anaProfile = Social.click(Social.withText(followings.getWindow().getDecorView(), "Ana"), UserProfileActivity.class);
        assertEquals(ana, anaProfile.getIntent().getLongExtra("arg_user_id", 0));
        View root = anaProfile.getWindow().getDecorView();
        await(() -> Social.byId(root, "followers") != null);
        FriendsListActivity followers = Social.click(Social.byId(root, "followers"), FriendsListActivity.class);
        // Three texts: the "Followers" title and both followers; waiting for the count avoids
        // reading a half-filled list.
        await(() -> Social.texts(followers.getWindow().getDecorView()).size() == 3);
        // The followers are expected in the order the follows were put in.
        assertEquals(List.of("Followers", "Me Tester", "Bob"), Social.texts(followers.getWindow().getDecorView()));
    }
}
