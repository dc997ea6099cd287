/*
 * Checks the follow toggle on a user profile opened through UserProfileNavigator. A click marks
 * the user as followed in the local database at once, and the queued work later writes the follow
 * to the backend. A second click must then remove it from the backend.
 */
package social;

import static org.junit.Assert.assertTrue;
import static shop.ShopBackend.await;

import android.app.Activity;
import android.view.View;
import android.widget.ToggleButton;

import com.soltator.profile.UserProfileActivity;

import database.AppHolder;
import navigation.UserProfileNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Following and unfollowing on a profile is kept on the device and queued; the queued work takes it to the backend. */
@RunWith(RobolectricTestRunner.class)
public class FollowQueueTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    @Test
    public void aFollowAndAnUnfollowReachTheBackendInOrder() throws Exception {
        long me = Social.signIn("Me Tester");
        long ana = Social.user("Ana");
        // A started activity is needed as the context that the navigator launches from.
        Activity from = Robolectric.buildActivity(com.soltator.activities.BaseActivity.class).setup().get();
        UserProfileNavigator.openUserProfile(from, ana);
        // The navigator only starts an intent, so the profile is built from the intent recorded on
        // the launching activity.
        UserProfileActivity profile = (UserProfileActivity) Social.open(org.robolectric.Shadows.shadowOf(from).getNextStartedActivity());
        View root = profile.getWindow().getDecorView();
        // The toggle can exist before it is shown, so the wait needs both conditions.
        await(() -> Social.byId(root, "follow_status") != null && Social.byId(root, "follow_status").isShown());
        ToggleButton follow = (ToggleButton) Social.byId(root, "follow_status");

        follow.performClick();
        // Local state changes at the moment of the click, before any backend call.
        assertTrue(AppHolder.getDaoSession().getUserRelationshipDao().load(ana).getIs_followed_by_me());
        await(() -> Social.following(me, ana));

        follow.performClick();
        // The unfollow is queued after the follow, so the backend loses the follow only after
        // first having gained it.
        await(() -> !Social.following(me, ana));
    }
}
