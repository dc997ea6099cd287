package app.orders.ui;

import com.soltator.databasemanager.othermodels.ActivityObjectType;
import com.soltator.jsonModels.ActivityItem;

import java.util.ArrayList;
import java.util.List;

/** Builds the top stories of a feed: its story activities, in feed order. */
public final class FeedBuilder {
    public List<ActivityItem> buildFeed(List<ActivityItem> items) {
        List<ActivityItem> stories = new ArrayList<>();
        for (ActivityItem item : items) {
            if (ActivityObjectType.story.equals(item.object_type)) {
                stories.add(item);
            }
        }
        return stories;
    }
}
