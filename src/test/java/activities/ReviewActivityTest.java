/*
 * Robolectric tests that start the review screen the way the app does. ReviewEditor.open is called
 * from a plain BaseActivity, and the intent it started is read from the shadow and used to build
 * ReviewActivity. Each test stores a review rated 4.5 with a user vintage pointing at it. It then
 * waits with ShopBackend.await for the screen's asynchronous work before asserting on fragments
 * and the view model's live data. The FreshDatabase rule wraps every test. start registers the
 * Facebook SDK's init provider before any screen is built.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.FacebookInitProvider;
import com.google.android.material.chip.ChipGroup;
import com.soltator.activities.BaseActivity;
import com.soltator.databasemanager.models.Review;
import com.soltator.databasemanager.models.User;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.fragments.DecimalRatingFragment;
import com.soltator.fragments.DecimalReviewFragment;
import com.soltator.fragments.ReviewActionsFragment;

import app.ui2.ReviewsAdapter;
import database.AppHolder;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import reviews.ReviewEditor;
import shop.ShopBackend;
import soltator.web.app.R;

/**
 * Editing a rated wine's review: the review screen opens on the review text, where a mention is picked from the tab;
 * its actions tab (the default) keeps the user's places and the sharing choices.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewActivityTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    @Before
    public void start() {
        backend.LocalBackend.get();
        // Android creates the manifest's providers (Facebook's SDK start) with the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "soltator.web.app.FacebookInitProvider");
    }

    /**
     * isNew is passed straight through to ReviewEditor.open, and the 4.5 rating matches the one
     * ratedWine stores.
     */
    private static ReviewActivity open(UserVintage userVintage, boolean isNew) {
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ReviewEditor.open(from, userVintage, null, 4.5f, null, null, isNew);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(ReviewActivity.class, intent).setup().get();
    }

    /**
     * The review is inserted first so that its generated local id exists and can be stored on the
     * user vintage.
     */
    private static UserVintage ratedWine() {
        Review review = new Review();
        review.setRating(4.5f);
        AppHolder.getDaoSession().getReviewDao().insert(review);
        UserVintage userVintage = new UserVintage();
        userVintage.setReview_id(review.getLocal_id());
        AppHolder.getUserVintageDao().insert(userVintage);
        return userVintage;
    }

    @Test
    public void anEditedReviewOpensOnItsTextAndAPickedMentionGoesIntoIt() throws Exception {
        // This user is stored so the mention search for "al" has exactly one alias to find.
        User user = new User();
        user.setId(7L);
        user.setAlias("alice");
        AppHolder.getUserDao().insertOrReplace(user);
        ReviewActivity activity = open(ratedWine(), false);
        // Editing an existing review (isNew false) is expected to land on the review-text
        // fragment.
        ShopBackend.await(() -> activity.currentFragment() instanceof DecimalReviewFragment);
        DecimalReviewFragment fragment = activity.decimalReviewFragment;
        assertSame(activity.reviewViewModel, fragment.viewModel);
        // The rating passed to ReviewEditor.open is expected to reach the view model unchanged.
        assertEquals(Float.valueOf(4.5f), activity.reviewViewModel.ratingLiveData.getValue());
        assertTrue(fragment.defaultTabFragment.isVisible());

        ChipGroup chips = fragment.binding.tagsContainer.content.chipGroup;
        // Checking the mention chip is expected to put "@" in the review text and swap the default
        // tab for the mention tab. Idling the main looper lets that posted work run first.
        chips.check(R.id.mention_chip);
        ShadowLooper.idleMainLooper();
        EditText review = fragment.binding.reviewInput.editText;
        assertEquals("@", review.getText().toString());
        assertTrue(fragment.mentionFragment.active);
        assertTrue(fragment.defaultTabFragment.isHidden());
        // Typing after the "@" makes the partial mention "@al", which should list exactly the one
        // stored user.
        review.setSelection(1);
        review.getText().insert(1, "al");
        RecyclerView mentions = fragment.mentionFragment.binding.mentionsRecyclerView;
        // The wait covers both conditions, one row and no pending adapter updates, so the click
        // lands on a settled row.
        ShopBackend.await(() -> mentions.getChildCount() == 1 && !mentions.hasPendingAdapterUpdates());

        mentions.getChildAt(0).performClick();
        // Picking is expected to replace the partial mention with the alias and a trailing space,
        // uncheck the chip (-1 means none checked) and show the default tab again.
        ShopBackend.await(() -> "@alice ".equals(activity.reviewViewModel.commentLiveData.getValue()));
        assertEquals("@alice ", fragment.getReviewText());
        assertEquals(-1, chips.getCheckedChipId());
        assertFalse(fragment.defaultTabFragment.isHidden());
    }

    @Test
    public void aForcedNewRatingShowsNoEarlierReview() throws Exception {
        // With isNew true, the screen is expected to start on the rating page even though an
        // earlier review is stored.
        ReviewActivity activity = open(ratedWine(), true);
        ShopBackend.await(() -> Boolean.TRUE.equals(activity.reviewViewModel.isNewRatingLiveData.getValue()));
        assertFalse(activity.reviewShown);
        assertSame(activity.ratingFragment, activity.currentFragment());
    }

    /** The screen turned (recreated) shows its page again in its container. */
    @Test
    public void aRecreatedScreenKeepsItsPage() throws Exception {
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ReviewEditor.open(from, ratedWine(), null, 4.5f, null, null, true);
        org.robolectric.android.controller.ActivityController<ReviewActivity> controller =
                Robolectric.buildActivity(ReviewActivity.class, Shadows.shadowOf(from).getNextStartedActivity()).setup();
        // The test waits for a first page before recreating, so there is a page to keep.
        ShopBackend.await(() -> controller.get().currentFragment() != null);

        controller.recreate();
        assertTrue(controller.get().currentFragment() != null);
    }

    @Test
    public void aRatingGivenAfterTheScreenIsRecreatedMovesOnToTheReviewText() throws Exception {
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ReviewEditor.open(from, ratedWine(), null, 4.5f, null, null, true);
        ActivityController<ReviewActivity> controller = Robolectric.buildActivity(ReviewActivity.class, Shadows.shadowOf(from).getNextStartedActivity()).setup();
        // Waiting for the rating fragment's binding makes sure the page was built before the
        // recreation.
        ShopBackend.await(() -> controller.get().ratingFragment.binding != null);
        ReviewActivity activity = controller.recreate().get();
        ShopBackend.await(() -> activity.currentFragment() instanceof DecimalRatingFragment && ((DecimalRatingFragment) activity.currentFragment()).binding != null);
        ((DecimalRatingFragment) activity.currentFragment()).binding.ratingBar.setRating(4f);

        // submitReview is expected to take the rating bar's new value of 4 into the view model,
        // replacing the 4.5 from the intent.
        activity.submitReview();
        assertEquals(Float.valueOf(4f), activity.reviewViewModel.ratingLiveData.getValue());
    }

    @Test
    public void theUsersPlacesFromTheBackendAreStoredAndTheFirstTwoPicked() throws Exception {
        long userId = ShopBackend.signIn().getId();
        for (long localId : new long[] {31, 32, 33}) {
            // Three places for the signed-in user are put on the local server, with local ids 31,
            // 32 and 33.
            ShopBackend.server.put("places", ShopBackend.json("{user_id: " + userId + ", local_id: " + localId + "}"));
        }
        ReviewActivity activity = open(ratedWine(), false);
        // The test expects only two ids to be selected, even though all three places are then
        // stored locally.
        ShopBackend.await(() -> activity.reviewViewModel.selectedIdsLiveData.getValue().size() == 2);

        assertEquals(List.of(31L, 32L), activity.reviewViewModel.selectedIdsLiveData.getValue());
        assertEquals(3, AppHolder.placeDao().count());
    }

    @Test
    public void aRefusedFacebookLoginTurnsFacebookSharingOff() throws Exception {
        ReviewActivity activity = open(ratedWine(), false);
        ShopBackend.await(() -> activity.currentFragment() instanceof DecimalReviewFragment);
        ReviewActionsFragment actions = (ReviewActionsFragment) activity.decimalReviewFragment.defaultTabFragment;
        // Facebook sharing is switched on first, so the refused login has something to turn off.
        actions.setShareOption(ReviewsAdapter.ShareOption.FACEBOOK, true);

        // RESULT_CANCELED under the login request code, with a null result bundle, is how the test
        // models a refused login.
        Intent result = new Intent().putExtra("com.facebook.LoginFragment:Result", (android.os.Bundle) null);
        actions.onActivityResult(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), android.app.Activity.RESULT_CANCELED, result);

        // Expected: the option is off, the adapter disables its sharing options, and a toast shows
        // the generic error string.
        assertFalse(actions.isShareOptionSelected(ReviewsAdapter.ShareOption.FACEBOOK));
        assertTrue(actions.adapter.disableSharingOptions);
        assertEquals(activity.getString(R.string.error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
