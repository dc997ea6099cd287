/*
 * Reads and writes feed activities in the local greenDAO database, where a link table ties each
 * activity to a view type. queryActivities returns one view's activities by descending id, up to a
 * limit. toItems maps them to ActivityItem objects carrying id and object fields. saveActivities
 * stores a page of items, along with their subjects and the view links, inside one transaction.
 */
package app.orders.ui;

import com.soltator.databasemanager.models.Activity;
import com.soltator.databasemanager.models.ActivityDao;
import com.soltator.databasemanager.models.ViewToActivity;
import com.soltator.databasemanager.models.ViewToActivityDao;
import com.soltator.jsonModels.ActivityItem;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import database.AppHolder;
import session.UserSession;

/** The activities stored for a view (the feed): newest first, as feed items, and saving a page of them. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static List<Activity> queryActivities(ViewToActivity.ViewType view, int limit) {
        QueryBuilder<Activity> query = AppHolder.getActivityDao().queryBuilder();
        // The join through ViewToActivity keeps only the activities linked to this view's number.
        query.join(ViewToActivity.class, ViewToActivityDao.Properties.ActivityId).where(ViewToActivityDao.Properties.View.eq(view.number()));
        // For example, a limit of 20 gives the 20 highest activity ids linked to the view, highest
        // first.
        query.orderDesc(ActivityDao.Properties.Id).limit(limit);
        return query.list();
    }

    public static List<ActivityItem> toItems(List<Activity> activities) {
        List<ActivityItem> items = new ArrayList<>(activities.size());
        for (Activity activity : activities) {
            ActivityItem item = new ActivityItem();
            item.id = activity.getId();
            // A missing object id is put on the item as 0.
            item.object_id = activity.getObject_id() != null ? activity.getObject_id() : 0L;
            item.object_type = activity.getObject_type();
            items.add(item);
        }
        return items;
    }

    /** Stores the activities with the users who did them and links each to the view once. */
    public static void saveActivities(List<ActivityItem> items, ViewToActivity.ViewType view) {
        // endTransaction in finally runs even when a save throws, and the success mark is set only
        // after every item has been saved.
        AppHolder.beginTransaction();
        try {
            for (ActivityItem item : items) {
                if (item.subject != null) {
                    UserSession.saveUser(item.subject);
                }
                // insertOrReplace overwrites any activity stored under the same id, so a refetched
                // page updates rows rather than adding new ones.
                AppHolder.getActivityDao().insertOrReplace(new Activity(item.id, item.object_id, item.object_type));
                // Counting first keeps the link table free of duplicate view and activity pairs
                // when an activity arrives again. A new link is passed a null id.
                long links = AppHolder.getDaoSession().getViewToActivityDao().queryBuilder()
                        .where(ViewToActivityDao.Properties.View.eq(view.number()), ViewToActivityDao.Properties.ActivityId.eq(item.id)).count();
                if (links == 0) {
                    AppHolder.getDaoSession().getViewToActivityDao().insert(new ViewToActivity(null, view, item.id));
                }
            }
            AppHolder.setTransactionSuccessful();
        } finally {
            AppHolder.endTransaction();
        }
    }
}
