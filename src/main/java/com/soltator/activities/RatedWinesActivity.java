/*
 * Lists the wines a user rated by converting the user's activity feed into list entries. load asks
 * for that user's first 50 "reviewed" activities. onList keeps only user-vintage activities whose
 * object has a vintage, copies the activity id, vintage and image into an entry, adds a Review
 * when the object has one, and passes all the entries to show.
 */
package com.soltator.activities;

import com.soltator.databasemanager.models.Review;
import com.soltator.databasemanager.othermodels.ActivityObjectType;
import com.soltator.jsonModels.ActivityItem;
import com.soltator.restmanager.models.UserVintageBackend;
import com.soltator.restmanager.models.UserVintageUnifiedBackend;

import java.util.ArrayList;
import java.util.List;

import adapters.ReviewedVintageAdapter;
import adapters.UserListAdapterBase;
import locale.LocaleUtils;

import soltator.web.app.R;

/** The wines a user rated (extra arg_user_id): the user's "reviewed" activities, each with its rating; a row opens the wine page. */
public class RatedWinesActivity extends UserWinesActivity {
    @Override
    protected int titleRes() {
        return R.string.ratings;
    }

    @Override
    protected UserListAdapterBase createAdapter() {
        return new ReviewedVintageAdapter(this, null, userId(), getString(R.string.ratings));
    }

    @Override
    protected void load() {
        // Offset 0 with a limit of 50, so only the first 50 activities are fetched; nothing here
        // asks for more.
        LocaleUtils.getApi().getRatingActivities(String.valueOf(userId()), 0, 50, "reviewed").enqueue(new ListCallback<ActivityItem>() {
            @Override
            protected void onList(List<ActivityItem> activities) {
                List<UserVintageUnifiedBackend> entries = new ArrayList<>();
                for (ActivityItem activity : activities) {
                    // Activities of another type, or user-vintage activities without a vintage,
                    // are dropped. For example, 5 activities of which 3 qualify give 3 rows.
                    if (ActivityObjectType.user_vintage.equals(activity.object_type) && activity.getObject() instanceof UserVintageBackend
                            && ((UserVintageBackend) activity.getObject()).vintage != null) {
                        UserVintageBackend rated = (UserVintageBackend) activity.getObject();
                        UserVintageUnifiedBackend entry = new UserVintageUnifiedBackend();
                        entry.activityId = activity.id;
                        entry.vintage = rated.vintage;
                        entry.image = rated.image;
                        if (rated.review != null) {
                            // The Review is built from the object's review id and rating, the
                            // screen's user, the vintage id and the activity id.
                            entry.review = new Review(null, rated.review.id, userId(), rated.vintage.getId(), rated.review.getRating(), activity.id, null);
                        }
                        entries.add(entry);
                    }
                }
                show(entries);
            }
        });
    }
}
