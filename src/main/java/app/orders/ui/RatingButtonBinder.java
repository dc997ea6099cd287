/*
 * Binds a row of rating and wishlist buttons for a vintage. setupButtons installs the click
 * handlers: the wishlist toggle adds or removes an entry through WishlistTask and logs it, and the
 * rate button's ClickDispatcher receives this instance. bindRatingButton picks the rating from the
 * local review or else the review table, sets text, icon and tint, reports to the optional
 * TaggedDispatcher and syncs the toggle. The public fields are overwritten on each bind, so
 * readers of this instance see the latest bind.
 */
package app.orders.ui;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ToggleButton;

import com.google.android.material.button.MaterialButton;
import com.soltator.CoreApplication;
import com.soltator.SingleClickListener;
import com.soltator.databasemanager.models.Review;
import com.soltator.databasemanager.models.ReviewDao;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.UserVintageDao;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.databasemanager.models.VintageDao;
import com.soltator.views.ReviewViewHelper;

import java.util.List;

import analytics.Analytics;
import app.callbacks2.ClickDispatcher;
import binding.RatingButtonsBinding;
import app.vintage.VintageCarouselFragment.VintageCarouselHolder;
import database.AppHolder;
import dispatch.TaggedDispatcher;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import soltator.web.app.R;

public final class RatingButtonBinder {
    /**
     * Rating chosen by the last bind: the local review's rating, or in the rate-again case the
     * fetched one; null or zero when nothing was shown.
     */
    public Float rating;
    /**
     * True unless the user vintage has a local review carrying a user id.
     */
    public boolean localReviewMissing;
    /**
     * True when the local or the fetched rating is non-null and non-zero, i.e. when the button
     * shows a rating instead of the add-your-rating text.
     */
    public boolean hasUserRating;

    /**
     * The handlers capture binding, userVintage, vintage and wishListId as passed now, so a later
     * bind with other objects does not change what a wishlist tap acts on.
     */
    public final void setupButtons(RatingButtonsBinding binding, UserVintage userVintage, Vintage vintage, Long wishListId, VintageCarouselHolder vintageCarouselHollder) {
        ((ToggleButton) binding.wishlistButton).setOnClickListener(new SingleClickListener(500L) {
            @Override
            public final void onSingleClick(View view) {
                boolean isWishlisted;
                // ToggleButton flips its checked state before the click listener runs, so
                // unchecked here means the user just removed the vintage from the wishlist.
                if (!((ToggleButton) binding.wishlistButton).isChecked()) {
                    UserVintage userVintageToBeUpdated = userVintage;
                    // Counts rows matching conditions built on the User_id and Vintage_id
                    // properties that also have a Wishlisted_at value.
                    QueryBuilder builder = AppHolder.getUserVintageDao().queryBuilder();
                    Property userIdProperty = UserVintageDao.Properties.User_id;
                    WhereCondition userCondition = androidx.preference.c_2.k(userIdProperty);
                    Property vintageIdProperty = UserVintageDao.Properties.Vintage_id;
                    Property wishlistedAtProperty = UserVintageDao.Properties.Wishlisted_at;
                    builder.where(userCondition, new WhereCondition[]{
                            androidx.activity.result.d_2.n(vintage, vintageIdProperty), wishlistedAtProperty.isNotNull()});
                    // Only when such a row exists is it loaded, with the same conditions and limit
                    // 1, and used instead of the passed userVintage; otherwise the passed one is
                    // removed.
                    if (builder.count() > 0L) {
                        QueryBuilder wishlistedBuilder = AppHolder.getUserVintageDao().queryBuilder();
                        WhereCondition wishlistedUserCondition = androidx.preference.c_2.k(userIdProperty);
                        wishlistedBuilder.where(wishlistedUserCondition, new WhereCondition[]{
                                androidx.activity.result.d_2.n(vintage, vintageIdProperty), wishlistedAtProperty.isNotNull()});
                        wishlistedBuilder.limit(1);
                        userVintageToBeUpdated = (UserVintage) wishlistedBuilder.unique();
                    }
                    // With no stored row and a null userVintage nothing is removed, but the toggle
                    // is still forced off below.
                    if (userVintageToBeUpdated != null) {
                        new WishlistTask(userVintageToBeUpdated).execute();
                    }
                    ((ToggleButton) binding.wishlistButton).setChecked(false);
                    isWishlisted = false;
                } else {
                    new WishlistTask(vintage, wishListId, true).execute();
                    ((ToggleButton) binding.wishlistButton).setChecked(true);
                    isWishlisted = true;
                }
                Analytics.getInstance().trackEvent(Analytics.AnalyticsEvent.WINE_BUTTON_ADD_TO_WISHLIST, "Action", isWishlisted ? "Add" : "Remove");
            }
        });
        ((MaterialButton) binding.rateButton).setMaxWidth(Integer.MAX_VALUE);
        ((MaterialButton) binding.rateButton).setOnClickListener(new ClickDispatcher(12, this, vintageCarouselHollder));
    }


    /**
     * Rating sources, in order of use. First comes the local review that has a user id.
     * Otherwise the user's newest review of any vintage of the same wine is used, preferring the
     * shown vintage.
     */
    public final void bindRatingButton(final RatingButtonsBinding binding, final UserVintage userVintage, final Vintage vintage, TaggedDispatcher ratingCallback) {
        // Both fields are reset first, so values from an earlier bind never carry over into this
        // one.
        Float vintageRating = null;
        localReviewMissing = true;
        String otherVintageName = null;
        rating = null;
        if (userVintage != null) {
            Review localReview = userVintage.getLocal_review();
            // Only a local review that has a user id counts; one with a null user id is ignored
            // here.
            if (!(localReview == null || localReview.getUserId() != null)) {
                localReview = null;
            }
            if (localReview != null) {
                rating = localReview.getRating();
                localReviewMissing = false;
            }
        }
        // The table is queried only with a vintage and no local rating; a local rating of 0.0 is
        // non-null, so it skips the query and ends in the add-your-rating branch.
        if (!(vintage == null || rating != null)) {
            long vintageListId = vintage.getWine_id();
            long selectedVid = vintage.getId();

            // Newest review of this wine by the user, the selected vintage first
            long userId = CoreApplication.getCurrentUserId();
            QueryBuilder builder = AppHolder.getReviewDao().queryBuilder();
            WhereCondition userCondition = ReviewDao.Properties.UserId.eq(userId);
            builder.where(userCondition, new WhereCondition[0]);
            Property vintageIdProperty = VintageDao.Properties.Id;
            builder.join(ReviewDao.Properties.VintageId, Vintage.class, vintageIdProperty)
                    .where(VintageDao.Properties.Wine_id.eq(vintageListId));
            builder.limit(1);
            // Orders rows whose J1 id equals selectedVid first (1 before 2), then newest
            // created_at; e.g. with selectedVid 42, an old review of vintage 42 beats yesterday's
            // review of vintage 43.
            String order = android.support.v4.media.c_2.j(android.support.v4.media.e_2.h("CASE WHEN J1.")
                    .append(vintageIdProperty.columnName).append(" = ").append(selectedVid).append(" THEN 1 ELSE 2 END, T."),
                    ReviewDao.Properties.Created_at.columnName, " DESC");
            builder.orderRaw(order);
            List reviews = builder.list();
            Review topReview = !reviews.isEmpty() ? (Review) reviews.get(0) : null;
            if (topReview != null) {
                String reviewVintageName = topReview.getReview_vintage().getYear();
                // The review's year is kept only when non-empty and different from the shown year:
                // shown '2018', review '2016' gives '2016'; review '2018' gives null.
                otherVintageName = (reviewVintageName.equals(vintage.getYear()) || "".equals(reviewVintageName)) ? null : reviewVintageName;
                vintageRating = topReview.getRating();
            }
        }
        ((MaterialButton) binding.rateButton).setIconTint(null);
        if ((rating == null || rating == 0.0f) && (vintageRating == null || vintageRating == 0.0f)) {
            ((MaterialButton) binding.rateButton).setText(R.string.add_your_rating);
            ((MaterialButton) binding.rateButton).setIcon(ReviewViewHelper.getGradientDecimalIcon(((MaterialButton) binding.rateButton).getContext()));
            ((MaterialButton) binding.rateButton).setStrokeColorResource(R.color.smoke);
            hasUserRating = false;
            if (ratingCallback != null) {
                ratingCallback.updateRatingView(null, null, false);
            }
        } else {
            hasUserRating = true;
            ((MaterialButton) binding.rateButton).setIcon(ReviewViewHelper.getGradientDecimalIcon(((MaterialButton) binding.rateButton).getContext()));
            // A fetched rating from another vintage: the text offers to rate the shown year, or
            // rate-again when that year is empty, and the callback gets the rating and other year.
            if (!(TextUtils.isEmpty(otherVintageName) || vintageRating == null || vintageRating == 0.0f)) {
                if (!TextUtils.isEmpty(vintage.getYear())) {
                    String text = ((MaterialButton) binding.rateButton).getContext().getString(R.string.rate_vintage, vintage.getYear());
                    ((MaterialButton) binding.rateButton).setText(text);
                } else {
                    ((MaterialButton) binding.rateButton).setText(R.string.rate_again);
                }
                if (ratingCallback != null) {
                    ratingCallback.updateRatingView(vintageRating, otherVintageName, false);
                }
            } else {
                // Prefers the local rating over the fetched one when it is non-zero.
                if (rating != null && rating != 0.0f) {
                    vintageRating = rating;
                }
                // No local review: the rating came from the table, so it is copied into the field
                // and the button offers rate-again.
                if (localReviewMissing) {
                    ((MaterialButton) binding.rateButton).setText(R.string.rate_again);
                    rating = vintageRating;
                    if (ratingCallback != null) {
                        ratingCallback.updateRatingView(vintageRating, null, false);
                    }
                } else {
                    // Local review path, e.g. a local 4.5 shows the you-rated text with 4.5, tint
                    // and stroke from getIconTintForRating, and the callback gets (null, null,
                    // true).
                    String text = ((MaterialButton) binding.rateButton).getContext().getString(R.string.you_rated_current_vintage, vintageRating);
                    ColorStateList iconTintRating = ReviewViewHelper.getIconTintForRating(vintageRating);
                    ((MaterialButton) binding.rateButton).setIconTint(iconTintRating);
                    ((MaterialButton) binding.rateButton).setStrokeColor(iconTintRating);
                    ((MaterialButton) binding.rateButton).setText(text);
                    if (ratingCallback != null) {
                        ratingCallback.updateRatingView(null, null, true);
                    }
                }
            }
        }
        ((HorizontalScrollView) binding.scrollView).setVisibility(View.VISIBLE);

        // The wishlist toggle is hidden without a vintage, but its checked state is still set
        // below from WishlistHelper.
        if (vintage == null) {
            ((ToggleButton) binding.wishlistButton).setVisibility(View.GONE);
        } else {
            ((ToggleButton) binding.wishlistButton).setVisibility(View.VISIBLE);
        }
        boolean isWishlisted = WishlistHelper.isWishlisted(userVintage, vintage);
        ((ToggleButton) binding.wishlistButton).setChecked(isWishlisted);
    }

}
