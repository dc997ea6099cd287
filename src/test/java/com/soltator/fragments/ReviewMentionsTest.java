/*
 * Opens ReviewActivity with forced_new_rating, adds a DecimalReviewFragment and types into its
 * review field. It checks the mention suggestions, the inserted mention text, the characters-left
 * counter and the length alert. storeUser writes users to the local database so the mention search
 * has rows to match. One test picks a user by tapping a row of the mentions RecyclerView, another
 * calls the mention tracker directly, and a third calls the dismiss listener directly.
 */
package com.soltator.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.User;

import activities.ReviewActivity;
import database.AppHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import ui.MentionDismissListener;

@RunWith(RobolectricTestRunner.class)
public class ReviewMentionsTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    @Before
    public void startFacebookSdk() {
        // The review screen's actions tab reads the Facebook session; Android starts the SDK's provider with the app.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "soltator.web.app.FacebookInitProvider");
    }

    /**
     * insertOrReplace overwrites any stored user with the same id rather than failing.
     */
    private static void storeUser(long id, String alias) {
        User user = new User();
        user.setId(id);
        user.setAlias(alias);
        AppHolder.getUserDao().insertOrReplace(user);
    }

    /**
     * Collects the aliases of the first getItemCount users in the adapter, in the order shown.
     */
    private static List<String> aliases(MentionsFragment mentions) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < mentions.adapter.getItemCount(); i++) {
            names.add(mentions.adapter.users.get(i).getAlias());
        }
        return names;
    }

    @Test
    public void aNameTypedAfterTheAtSignListsMatchingUsersAndAPickedOneGoesIntoTheReview() {
        storeUser(1, "alice");
        storeUser(2, "Albert");
        storeUser(3, "bob");
        ReviewActivity activity = Robolectric.buildActivity(ReviewActivity.class, new Intent().putExtra("forced_new_rating", true)).setup().get();
        DecimalReviewFragment fragment = new DecimalReviewFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        MentionsFragment mentions = fragment.mentionFragment;
        EditText review = fragment.binding.reviewInput.editText;

        review.setText("Great @");
        review.setSelection(review.length());
        review.append("b");
        // Before the mentions fragment is made active, typing after "@" lists no one.
        assertEquals(0, mentions.adapter.getItemCount());

        mentions.setActive(true);
        review.setText("Great @a");
        review.setSelection(review.length());
        review.append("l");
        // "al" matches both "alice" and "Albert" whatever the case, and not "bob".
        assertEquals(List.of("alice", "Albert"), aliases(mentions));
        assertEquals(View.GONE, mentions.binding.noUsersFound.getVisibility());

        fragment.mentionTracker.addUser(mentions.adapter.users.get(1));
        // Picking Albert, at index 1, replaces the typed "@al" with "@Albert " and a trailing
        // space.
        assertEquals("Great @Albert ", fragment.getReviewText());
        // "Great @Albert " is 14 characters, so 520 - 14 = 506 remain.
        assertEquals(String.valueOf(520 - 14), fragment.binding.reviewInput.charactersLeft.getText().toString());

        review.append("and @zz");
        // "@zz" matches no stored user, so the list empties and the no-users view shows.
        assertEquals(0, mentions.adapter.getItemCount());
        assertEquals(View.VISIBLE, mentions.binding.noUsersFound.getVisibility());
    }

    @Test
    public void dismissingTheLengthAlertRemovesTheMentionEndingAtTheCursor() {
        ReviewActivity activity = Robolectric.buildActivity(ReviewActivity.class, new Intent().putExtra("forced_new_rating", true)).setup().get();
        DecimalReviewFragment fragment = new DecimalReviewFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        EditText review = fragment.binding.reviewInput.editText;
        review.setText("Nice @ann and @bob more");
        // The cursor sits at 19, just after "@bob ", the mention that ends at the cursor.
        review.setSelection("Nice @ann and @bob ".length());

        new MentionDismissListener(fragment, fragment.getReviewText()).onDismiss(null);

        // Removing "@bob " (5 characters) leaves the text above, with the cursor moved back from
        // 19 to 14.
        assertEquals("Nice @ann and more", fragment.getReviewText());
        assertEquals("Nice @ann and ".length(), review.getSelectionEnd());
    }

    @Test
    public void aPickedMentionThatPassesTheLimitWarnsAndLeavesNoCharacters() throws Exception {
        storeUser(1, "alice");
        ReviewActivity activity = Robolectric.buildActivity(ReviewActivity.class, new Intent().putExtra("forced_new_rating", true)).setup().get();
        DecimalReviewFragment fragment = new DecimalReviewFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.mentionFragment.setActive(true);
        EditText review = fragment.binding.reviewInput.editText;
        // 515 characters of filler plus " @" make 517, and the appended "a" makes 518, still under
        // 520.
        review.setText("x".repeat(515) + " @");
        review.setSelection(review.length());
        review.append("a");
        RecyclerView rows = fragment.mentionFragment.binding.mentionsRecyclerView;
        // Waits for exactly one laid-out row and no pending adapter updates, so the click lands on
        // alice's row.
        shop.ShopBackend.await(() -> rows.getChildCount() == 1 && !rows.hasPendingAdapterUpdates());

        rows.getChildAt(0).performClick();

        // 515 + " @alice " gives 523 characters, 3 past 520. The alert is formatted with 3, and
        // the counter reads 0 rather than -3.
        assertEquals(515 + " @alice ".length(), fragment.getReviewText().length());
        assertEquals("0", fragment.binding.reviewInput.charactersLeft.getText().toString());
        // If no dialog was shown the expression yields null, so the assertion reports a mismatch
        // instead of a NullPointerException.
        assertEquals(activity.getString(soltator.web.app.R.string.mention_alert_message, 3),
                org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() == null ? null
                        : Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
