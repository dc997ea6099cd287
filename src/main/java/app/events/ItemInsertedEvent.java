package app.events;

import com.soltator.jsonModels.ActivityItem;

/** Posted (sticky) with a new activity of the user; the home feed inserts it at the top. */
public final class ItemInsertedEvent {
    public final ActivityItem item;

    public ItemInsertedEvent(ActivityItem item) {
        this.item = item;
    }
}
