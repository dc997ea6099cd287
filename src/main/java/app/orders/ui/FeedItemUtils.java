package app.orders.ui;

import com.soltator.jsonModels.ActivityItem;

import java.util.ArrayList;
import java.util.List;

/** The activities a feed can show: those of a known type. */
public final class FeedItemUtils {
    private FeedItemUtils() {
    }

    public static List<ActivityItem> toFeedItems(List<ActivityItem> items) {
        List<ActivityItem> feedItems = new ArrayList<>(items.size());
        for (ActivityItem item : items) {
            if (item.object_type != null) {
                feedItems.add(item);
            }
        }
        return feedItems;
    }
}
