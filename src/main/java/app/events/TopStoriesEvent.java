package app.events;

import com.soltator.jsonModels.ActivityItem;

import java.util.List;

/** Posted with the top stories built from the stored feed. */
public final class TopStoriesEvent {
    public final List<ActivityItem> payload;
    public final Object extra;

    public TopStoriesEvent(List<ActivityItem> payload, Object extra) {
        this.payload = payload;
        this.extra = extra;
    }
}
