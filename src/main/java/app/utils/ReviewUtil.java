/*
 * Reads up to limit stored reviews of a vintage from the local database and turns each into the
 * backend review type. Each one becomes a small JSON object that the app's Gson then parses. A
 * null vintage fails on getId before any query runs.
 */
package app.utils;

import com.google.gson.JsonObject;
import com.soltator.databasemanager.models.Review;
import com.soltator.databasemanager.models.ReviewDao;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.restmanager.models.ReviewBackend;

import java.util.ArrayList;
import java.util.List;

import database.AppHolder;
import locale.LocaleUtils;

/** The stored reviews of a vintage, as the backend's review type. */
public final class ReviewUtil {
    private ReviewUtil() {
    }

    public static List<ReviewBackend> getReviews(Vintage vintage, int limit) {
        List<Review> stored = AppHolder.getReviewDao().queryBuilder().where(ReviewDao.Properties.VintageId.eq(vintage.getId())).limit(limit).list();
        List<ReviewBackend> reviews = new ArrayList<>();
        for (Review review : stored) {
            // Only id and rating are copied into the JSON, so every other ReviewBackend field gets
            // nothing from the stored review.
            JsonObject json = new JsonObject();
            json.addProperty("id", review.getId());
            json.addProperty("rating", review.getRating());
            reviews.add(LocaleUtils.getGson().fromJson(json, ReviewBackend.class));
        }
        return reviews;
    }
}
