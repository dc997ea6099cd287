package app.events;

import java.util.List;

/** Posted (sticky) with the ids of feed activities; the home feed updates those rows. */
public final class ActivitiesUpdatedEvent {
    public final List<Long> ids;

    public ActivitiesUpdatedEvent(List<Long> ids) {
        this.ids = ids;
    }
}
