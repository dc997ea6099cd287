/*
 * Checks a row of the home feed tab. The test signs a user in, follows one other user and puts
 * that user's wine review into the backend together with four likes and one comment. It also adds
 * an activity from a user who is not followed, which the feed must not show. It reads the row's
 * texts in order and then clicks the row's liker name, the "others" link and the comment count.
 * Each click must start the expected activity with the right user or activity id.
 */
package social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static shop.ShopBackend.await;

import android.view.View;

import com.soltator.activities.CommentFeedActivity;
import com.soltator.activities.LikesActivity;
import com.soltator.fragments.HomeFeedFragment;
import com.soltator.profile.UserProfileActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shop.ShopBackend;

/** The feed tab lists what the followed people did, each row with its likes and comments. */
@RunWith(RobolectricTestRunner.class)
public class FeedRowsTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    @Test
    public void aRowSaysWhoRatedWhichWineAndOpensItsLikersAndComments() throws Exception {
        long me = Social.signIn("Me Tester");
        long ana = Social.user("Ana");
        long zed = Social.user("Zed");
        // Only this follow exists, so the second user's activity put below must not appear
        // (checked at the end).
        Social.follows(me, ana);
        // Four likers: the row names three and sums up the rest as "and 1 others" (4 − 3 = 1).
        long[] likers = {Social.user("Bob"), Social.user("Cy"), Social.user("Di"), Social.user("Ed")};
        long activity = ShopBackend.server.put("activities", ShopBackend.json("{id: 3000000000001, subject_id: " + ana
                + ", verb: 'reviewed', object_type: 'user_vintage', object: {id: 1, vintage: {id: 77, name: 'Quinta Nova 2019', image: {variations: {}}},"
                + " review: {id: 5, rating: 4.5}}}")).get("id").getAsLong();
        ShopBackend.server.put("activities", ShopBackend.json("{id: 3000000000002, subject_id: " + zed + ", object_type: 'user', object: {id: " + zed + ", alias: 'Zed'}}"));
        for (long liker : likers) {
            ShopBackend.server.put("likes", ShopBackend.json("{activity_id: " + activity + ", user_id: " + liker + "}"));
        }
        ShopBackend.server.put("comments", ShopBackend.json("{activity_id: " + activity + ", text: 'Nice'}"));

        HomeFeedFragment feed = Social.tab(2, HomeFeedFragment.class);
        View root = feed.requireView();
        // Backend answers are handled on the main looper, so the row appears only after await has
        // run it.
        await(() -> Social.withText(root, "Ana rated Quinta Nova 2019: 4.5") != null);
        List<String> texts = Social.texts(root);
        // subList takes the row from its title up to and including "Comments (1)"; the + 1 is
        // needed because the end index of subList is exclusive.
        assertEquals(List.of("Ana rated Quinta Nova 2019: 4.5", "Bob", "Cy", "Di", "and 1 others", "Comments (1)"),
                texts.subList(texts.indexOf("Ana rated Quinta Nova 2019: 4.5"), texts.indexOf("Comments (1)") + 1));
        assertNull(Social.withText(root, "Zed followed Zed"));

        // The first liker's name opens that user's profile, with the id in the arg_user_id extra.
        UserProfileActivity bob = Social.click(Social.withText(root, "Bob"), UserProfileActivity.class);
        assertEquals(likers[0], bob.getIntent().getLongExtra("arg_user_id", 0));
        LikesActivity likes = Social.click(Social.withText(root, "and 1 others"), LikesActivity.class);
        // Five texts: the "Likes" title plus the four likers, so this wait ends once the full list
        // has loaded.
        await(() -> Social.texts(likes.getWindow().getDecorView()).size() == 5);
        assertEquals(List.of("Likes", "Bob", "Cy", "Di", "Ed"), Social.texts(likes.getWindow().getDecorView()));
        CommentFeedActivity comments = Social.click(Social.withText(root, "Comments (1)"), CommentFeedActivity.class);
        // The comments screen must be opened for the reviewed activity's id.
        assertEquals(activity, comments.activityId);
    }
}
