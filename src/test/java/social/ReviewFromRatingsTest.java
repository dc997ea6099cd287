/*
 * Checks the review screen through two paths, with the saved review read back from the backend's
 * user_vintages. The first path puts a rated activity into the backend, opens it from the
 * profile's ratings list and adds a mention picked from suggestions. It then turns on the Facebook
 * share toggle, which must start the Facebook login, and saves. The second path opens the editor
 * straight on a user vintage stored only on the device. Saving without a rating must show a toast
 * and not save; once rated and given text, the review reaches the backend and the local row holds
 * the rating.
 */
package social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.await;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.soltator.activities.BaseActivity;
import com.soltator.activities.RatingListActivity;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.fragments.DecimalReviewFragment;
import com.soltator.fragments.ProfileFragment;
import com.soltator.restmanager.models.UserBackend;

import activities.ReviewActivity;
import database.AppHolder;
import reviews.ReviewEditor;
import session.UserSession;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import shop.ShopBackend;
import soltator.web.app.R;

/** The review screen: edited from the user's ratings with a mention and a share toggle, or rated anew (not saved unrated); saved, the backend holds it. */
@RunWith(RobolectricTestRunner.class)
public class ReviewFromRatingsTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    @Before
    public void start() {
        backend.LocalBackend.get();
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "soltator.web.app.FacebookInitProvider");
    }

    /**
     * First user vintage of this user and wine that has a review, or null if there is none yet;
     * the tests use a non-null result as the sign that saving reached the backend.
     */
    private static JsonObject review(long me, long vintage) {
        return ShopBackend.server.all("user_vintages").stream().filter(x -> x.get("user_id").getAsLong() == me
                && x.getAsJsonObject("vintage").get("id").getAsLong() == vintage && x.has("review")).findFirst().map(x -> x.getAsJsonObject("review")).orElse(null);
    }

    @Test
    public void aRatingIsEditedWithAMentionAndSaved() throws Exception {
        long me = Social.signIn("Me Tester");
        // The mentioned user is also saved into the local session, as the mention suggestions are
        // expected to offer her.
        UserBackend ana = new UserBackend();
        ana.setId(Social.user("Ana"));
        ana.setAlias("Ana");
        UserSession.saveUser(ana);
        long wine = WineListsTest.vintage("Douro Red");
        // The activity carries the existing 3.5 rating that the ratings list shows and the editor
        // keeps.
        ShopBackend.server.put("activities", ShopBackend.json("{subject_id: " + me + ", verb: 'reviewed', object_type: 'user_vintage',"
                + " object: {id: 1, vintage: {id: " + wine + ", name: 'Douro Red'}, review: {id: 9, rating: 3.5}}}"));
        ProfileFragment profile = Social.tab(3, ProfileFragment.class);
        await(() -> Social.byId(profile.requireView(), "ratings_container") != null);
        RatingListActivity ratings = Social.click(Social.byId(profile.requireView(), "ratings_container"), RatingListActivity.class);
        await(() -> Social.withText(ratings.getWindow().getDecorView(), "Douro Red: 3.5") != null);

        View row = (View) Social.withText(ratings.getWindow().getDecorView(), "Douro Red: 3.5").getParent();
        ReviewActivity screen = Social.click(row.findViewById(R.id.edit_review_button), ReviewActivity.class);
        await(() -> screen.currentFragment() instanceof DecimalReviewFragment);
        DecimalReviewFragment text = screen.decimalReviewFragment;
        text.binding.reviewInput.editText.setText("Lovely, thanks ");
        // The cursor goes to the end of the text so the mention typed below is appended there.
        text.binding.reviewInput.editText.setSelection(text.binding.reviewInput.editText.length());
        // Turns on mentions; idling the looper lets the mention list be set up before the text
        // that triggers it is typed.
        text.binding.tagsContainer.content.chipGroup.check(R.id.mention_chip);
        ShadowLooper.idleMainLooper();
        // A partial name, which the suggestion list must match to the full alias.
        text.binding.reviewInput.editText.append("An");
        RecyclerView mentions = text.mentionFragment.binding.mentionsRecyclerView;
        // Clicking a row while the adapter still has pending updates could hit a stale view, so
        // this waits for both.
        await(() -> Social.withText(mentions, "Ana") != null && !mentions.hasPendingAdapterUpdates());
        Social.withText(mentions, "Ana").performClick();
        // Picking the suggestion replaces "An" with the full mention and a trailing space.
        await(() -> text.getReviewText().equals("Lovely, thanks @Ana "));

        ShadowLooper.idleMainLooper();
        CompoundButton facebook = (CompoundButton) Social.withText(screen.getWindow().getDecorView(), screen.getString(R.string.facebook));
        // Checking the share toggle with no Facebook login starts the Facebook login activity.
        facebook.performClick();
        assertTrue(facebook.isChecked());
        assertEquals("com.facebook.FacebookActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.saveButton.performClick();
        await(() -> review(me, wine) != null && screen.isFinishing());
        // Only the text was edited, so the saved rating is still 3.5.
        assertEquals(3.5, review(me, wine).get("rating").getAsDouble(), 0);
        // The saved note has no trailing space, although the field ended with one.
        assertEquals("Lovely, thanks @Ana", review(me, wine).get("note").getAsString());
    }

    @Test
    public void aNewRatingIsRatedThenSaved() throws Exception {
        long me = Social.signIn("Me Tester");
        long wine = WineListsTest.vintage("Quinta Nova");
        UserVintage userVintage = new UserVintage();
        userVintage.setVintage_id(wine);
        // This row is inserted only into the local database; the backend has no user vintage for
        // it until the save.
        AppHolder.getUserVintageDao().insert(userVintage);
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ReviewEditor.open(from, userVintage, null, null, null, null, true);
        Intent intent = shadowOf(from).getNextStartedActivity();
        ReviewActivity screen = (ReviewActivity) Social.open(intent);
        await(() -> screen.currentFragment() == screen.ratingFragment && screen.ratingFragment.binding != null);

        // With no rating set, saving is refused with the "add your rating" toast.
        screen.saveButton.performClick();
        assertEquals(screen.getString(R.string.add_your_rating), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        screen.ratingFragment.binding.ratingBar.setRating(4f);
        // The "add a review" link moves the screen from the rating page to the text page.
        Social.withText(screen.getWindow().getDecorView(), screen.getString(R.string.add_a_review)).performClick();
        await(() -> screen.currentFragment() instanceof DecimalReviewFragment);
        screen.decimalReviewFragment.binding.reviewInput.editText.setText("Bright and fresh");
        screen.saveButton.performClick();
        await(() -> review(me, wine) != null && screen.isFinishing());
        assertEquals(4.0, review(me, wine).get("rating").getAsDouble(), 0);
        assertEquals("Bright and fresh", review(me, wine).get("note").getAsString());
        // The local row is loaded again by its local id, and its review now holds the rating of 4.
        assertEquals(Float.valueOf(4f), AppHolder.getUserVintageDao().load(userVintage.getLocal_id()).getLocal_review().getRating());
    }
}
