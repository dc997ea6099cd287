package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static shop.ShopBackend.json;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.soltator.activities.CommentFeedActivity;
import com.soltator.restmanager.jsonModels.CommentBasic;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shop.ShopBackend;

/** Writing on an activity's comment feed (CallbackDispatcher3 9): a new comment is sent, an own one edited. */
@RunWith(RobolectricTestRunner.class)
public class CommentFeedCommentTest {
    private static CommentFeedActivity feed(JsonObject activity, AtomicInteger loads) {
        CommentFeedActivity feed = Robolectric.buildActivity(CommentFeedActivity.class,
                new Intent().putExtra("activity_id", activity.get("id").getAsLong())).setup().get();
        feed.commentLoader = loads::incrementAndGet;
        return feed;
    }

    private static List<JsonObject> comments(JsonObject activity) {
        return ShopBackend.server.all("comments").stream()
                .filter(c -> c.get("activity_id").getAsLong() == activity.get("id").getAsLong()).collect(Collectors.toList());
    }

    @Test
    public void aWrittenCommentIsSentAndTheFeedLoadsAgain() throws Exception {
        ShopBackend.signIn();
        JsonObject activity = ShopBackend.server.put("activities", json("{verb: 'rated'}"));
        AtomicInteger loads = new AtomicInteger();
        CommentFeedActivity feed = feed(activity, loads);
        feed.commentInput.setText("  Lovely with lamb ");

        new CallbackDispatcher3(feed, 9).onSuccess();
        ShopBackend.await(() -> loads.get() == 1);

        List<JsonObject> sent = comments(activity);
        assertEquals(1, sent.size());
        assertEquals("Lovely with lamb", sent.get(0).get("comment").getAsString());
        assertEquals("", feed.commentInput.getText().toString());
    }

    @Test
    public void anotherUsersCommentIsNotEditedAndStaysInTheBox() throws Exception {
        ShopBackend.signIn();
        JsonObject activity = ShopBackend.server.put("activities", json("{verb: 'rated'}"));
        JsonObject theirs = ShopBackend.server.put("comments",
                json("{comment: 'Mine', activity_id: " + activity.get("id") + ", user: {id: -5}}"));
        AtomicInteger loads = new AtomicInteger();
        CommentFeedActivity feed = feed(activity, loads);
        feed.activityItem = new com.soltator.jsonModels.ActivityItemBase();
        feed.activityItem.id = activity.get("id").getAsLong();
        CommentBasic editing = new CommentBasic();
        editing.id = theirs.get("id").getAsLong();
        feed.onCommentClicked(editing);
        feed.commentInput.setText("Changed");

        new CallbackDispatcher3(feed, 9).onSuccess();
        ShopBackend.await(() -> feed.getWindow().getDecorView().findViewById(soltator.web.app.R.id.snackbar_text) != null);

        assertEquals("Mine", comments(activity).get(0).get("comment").getAsString());
        assertSame(editing, feed.editingComment);
        assertEquals("Changed", feed.commentInput.getText().toString());
        assertEquals(0, loads.get());
    }
}
