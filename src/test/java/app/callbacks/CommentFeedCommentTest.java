/*
 * Drives a full feed-comment round trip against the local server. The signed-in user follows Ana,
 * Ana's review activity gets one comment, and the feed tab at index 2 is expected to show
 * "Comments (1)". Clicking that opens CommentFeedActivity, whose texts are checked in order before
 * first a blank comment and then a real one are sent. Afterwards the server's comments for that
 * activity and the feed's updated count are checked.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static shop.ShopBackend.await;

import android.view.View;
import android.widget.EditText;

import com.soltator.activities.CommentFeedActivity;
import com.soltator.fragments.HomeFeedFragment;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shop.ShopBackend;
import social.Social;

/** A feed row's comments: listed with their authors; Send posts the written one (CallbackDispatcher3 9), a blank one stays unsent. */
@RunWith(RobolectricTestRunner.class)
public class CommentFeedCommentTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    @Test
    public void theRowsCommentsAreListedAndAWrittenOneIsSent() throws Exception {
        long me = Social.signIn("Me Tester");
        long ana = Social.user("Ana");
        // The follow is set up so that Ana's activity can appear in the signed-in user's feed.
        Social.follows(me, ana);
        long activity = ShopBackend.server.put("activities", ShopBackend.json("{subject_id: " + ana
                + ", verb: 'reviewed', object_type: 'user_vintage', object: {id: 1, vintage: {id: 77, name: 'Douro Red 2018', image: {variations: {}}}, review: {id: 5, rating: 4.0}}}"))
                .get("id").getAsLong();
        ShopBackend.server.put("comments", ShopBackend.json("{activity_id: " + activity + ", comment: 'Great pick', user: {id: " + ana + ", alias: 'Ana'}}"));

        View feed = Social.tab(2, HomeFeedFragment.class).requireView();
        await(() -> Social.withText(feed, "Comments (1)") != null);
        CommentFeedActivity screen = Social.click(Social.withText(feed, "Comments (1)"), CommentFeedActivity.class);
        View root = screen.getWindow().getDecorView();
        await(() -> Social.withText(root, "Great pick") != null);
        // Social.texts is expected to list the author, then the comment, then the Send button, in
        // screen order.
        assertEquals(List.of("Ana", "Great pick", "Send"), Social.texts(root));

        EditText box = root.findViewById(soltator.web.app.R.id.comment_input);
        // Three spaces count as blank. That first Send is expected to post nothing, which the
        // final server list of only two comments confirms.
        box.setText("   ");
        Social.withText(root, "Send").performClick();
        box.setText("Cheers Ana");
        Social.withText(root, "Send").performClick();
        // Waits for both the new comment to appear and the input box to be cleared after sending.
        await(() -> Social.withText(root, "Cheers Ana") != null && box.getText().length() == 0);
        assertEquals(List.of("Ana", "Great pick", "Me Tester", "Cheers Ana", "Send"), Social.texts(root));
        assertEquals(List.of("Great pick", "Cheers Ana"), ShopBackend.server.all("comments").stream()
                .filter(c -> c.get("activity_id").getAsLong() == activity).map(c -> c.get("comment").getAsString()).collect(Collectors.toList()));
        // The feed row's count is expected to follow the new comment, going from 1 to 2.
        await(() -> Social.withText(feed, "Comments (2)") != null);
    }
}
