/*
 * Before the list is shown, show copies each entry into the local store. It saves the vintage,
 * writes or updates the entry's review, and points the user's UserVintage row at that review.
 * After that, the parent's show displays the entries.
 */
package com.soltator.activities;

import com.soltator.databasemanager.models.Review;
import com.soltator.databasemanager.models.ReviewDao;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.UserVintageDao;
import com.soltator.restmanager.models.UserVintageUnifiedBackend;

import java.util.List;

import adapters.MyRatingsAdapter;
import adapters.UserListAdapterBase;
import app.orders.ui.SearchResultMapper;
import database.AppHolder;

import soltator.web.app.R;

/**
 * The signed-in user's ratings, each wine kept on the device with its review so that its edit button opens the review
 * screen (MyRatingsAdapter, ClickActionListener 9); a row opens the wine page.
 */
public class RatingListActivity extends RatedWinesActivity {
    @Override
    protected UserListAdapterBase createAdapter() {
        return new MyRatingsAdapter(this, null, userId(), getString(R.string.ratings));
    }

    @Override
    protected void show(List<UserVintageUnifiedBackend> entries) {
        for (UserVintageUnifiedBackend entry : entries) {
            SearchResultMapper.saveVintage(entry.vintage, false);
            // Looks up a review already stored under the same server id, so a later load updates
            // that row instead of adding another.
            Review review = entry.review == null ? null : AppHolder.getReviewDao().queryBuilder()
                    .where(ReviewDao.Properties.Id.eq(entry.review.getId())).unique();
            if (entry.review != null) {
                if (review == null) {
                    review = entry.review;
                } else {
                    // Only the rating is taken from the server; the stored review's other fields
                    // stay as they were.
                    review.setRating(entry.review.getRating());
                }
                AppHolder.getReviewDao().insertOrReplace(review);
            }
            // There is one UserVintage per user and vintage; unique() expects at most one match.
            UserVintage userVintage = AppHolder.getUserVintageDao().queryBuilder()
                    .where(UserVintageDao.Properties.User_id.eq(userId()), UserVintageDao.Properties.Vintage_id.eq(entry.vintage.getId())).unique();
            if (userVintage == null) {
                userVintage = new UserVintage();
                userVintage.setUser_id(userId());
                userVintage.setVintage_id(entry.vintage.getId());
            }
            // An entry without a review clears the link. Otherwise the link uses the review's
            // local id, not its server id.
            userVintage.setReview_id(review != null ? review.getLocal_id() : null);
            AppHolder.getUserVintageDao().insertOrReplace(userVintage);
        }
        super.show(entries);
    }
}
