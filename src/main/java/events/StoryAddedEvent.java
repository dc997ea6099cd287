package events;

import com.soltator.jsonModels.ActivityItem;

/** A story was posted: its feed item, shown until the upload replaces it. */
public class StoryAddedEvent {
    public final ActivityItem activityItem;

    public StoryAddedEvent(ActivityItem activityItem) {
        this.activityItem = activityItem;
    }
}
