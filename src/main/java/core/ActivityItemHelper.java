package core;

import com.soltator.databasemanager.models.Activity;
import com.soltator.databasemanager.models.ViewToActivity;
import com.soltator.jsonModels.ActivityItem;

import java.util.Collections;

import app.orders.ui.ActivityUtils;
import database.AppHolder;

/** Stores one feed activity, and links it to a view when one is given. */
public final class ActivityItemHelper {
    private ActivityItemHelper() {
    }

    public static void saveActivityItem(ActivityItem item, ViewToActivity.ViewType view) {
        if (view != null) {
            ActivityUtils.saveActivities(Collections.singletonList(item), view);
        } else {
            AppHolder.getActivityDao().insertOrReplace(new Activity(item.id, item.object_id, item.object_type));
        }
    }
}
