package common;

import com.soltator.databasemanager.models.ViewToActivity;
import com.soltator.jsonModels.ActivityItem;
import com.soltator.jsonModels.StoryBackend;

import core.ActivityItemHelper;

/** Puts a new activity into a feed view, with its story. */
public final class FeedHelper {
    private FeedHelper() {
    }

    public static void addActivityItem(ActivityItem item, ViewToActivity.ViewType view) {
        if (item.getObject() instanceof StoryBackend) {
            nw.e0.e0((StoryBackend) item.getObject());
        }
        ActivityItemHelper.saveActivityItem(item, view);
    }
}
