/*
 * Runs two Robolectric checks on profile-side click handlers against a freshly opened database,
 * with the signed-in user id set to 78 in the app's preferences. The first stores a wish-listed
 * user vintage, unchecks the wish list box through WishlistCheckListener and polls until the
 * stored row's wish-list time is cleared. The second sets View tags, passes the view to a
 * MultiActionClickListener on a LikesView, and reads back the activities the listener starts.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.fragments.VintageBaseFragment;
import com.soltator.jsonModels.ActivityItem;

import java.util.Date;

import database.AppHolder;
import social.LikesView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The wine page's wish list switch taken off, and the taps on a feed activity's likes. */
@RunWith(RobolectricTestRunner.class)
public class WishlistAndLikesClickTest {
    @Before
    public void openTheDatabaseAnew() throws Exception {
        // Clearing the private static field named instance on AppHolder makes the next AppHolder
        // call build its holder again, so rows from one test do not reach the next; this depends
        // on the field keeping exactly that name.
        java.lang.reflect.Field instance = AppHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // commit writes synchronously, so user id 78 is in place before the tests run; the stored
        // row below uses the same id.
        CoreApplication.instance.getPreferences().edit().putLong("userId", 78L).commit();
    }

    @Test
    public void uncheckingTakesTheStoredWineOffTheWishList() throws Exception {
        UserVintage stored = new UserVintage();
        stored.setUser_id(78L);
        stored.setVintage_id(6301L);
        // A non-null wish-list time marks the row as wish-listed before the uncheck.
        stored.setWishlisted_at(new Date());
        AppHolder.getUserVintageDao().insert(stored);
        Vintage vintage = new Vintage();
        // Only the id ties this Vintage to the stored row, 6301 on both.
        vintage.setId(6301L);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Passing false as the checked state is the uncheck itself.
        new WishlistCheckListener(new VintageBaseFragment(), vintage, null).onCheckedChanged(new CheckBox(activity), false);

        shop.ShopBackend.await(() -> {
            // detachAll runs on every poll so that load reads the stored row again rather than an
            // entity still held from the insert.
            AppHolder.getUserVintageDao().detachAll();
            return AppHolder.getUserVintageDao().load(stored.getLocal_id()).getWishlisted_at() == null;
        });
        assertNull(AppHolder.getUserVintageDao().load(stored.getLocal_id()).getWishlisted_at());
    }

    @Test
    public void aLikerOpensTheProfileAndOthersOpenTheLikesList() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LikesView likes = new LikesView(activity);
        likes.feedActivity = new ActivityItem();
        likes.feedActivity.id = 91;
        MultiActionClickListener listener = new MultiActionClickListener(likes, 1);
        View tapped = new View(activity);

        // getNextStartedActivity also removes the intent it returns, so each later read sees only
        // the latest tap; tag "0" must start nothing.
        tapped.setTag("0");
        listener.onClick(tapped);
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());

        // A numeric tag other than zero is taken as a user id: "55" must start an activity whose
        // long arg_user_id extra is 55.
        tapped.setTag("55");
        listener.onClick(tapped);
        Intent profile = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(55L, profile.getLongExtra("arg_user_id", 0));

        // The tag "others" must open LikesActivity with the feed activity's id 91, set above, as
        // its activity_id extra.
        tapped.setTag("others");
        listener.onClick(tapped);
        Intent all = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.soltator.activities.LikesActivity", all.getComponent().getClassName());
        assertEquals(91L, all.getLongExtra("activity_id", 0));
    }
}
