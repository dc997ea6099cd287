package app.events;

import java.util.List;

/** Posted (sticky) with the ids of feed activities; the home feed updates those rows. */
public final class ActivitiesRemovedEvent {
    public final List<Long> ids;

    public ActivitiesRemovedEvent(List<Long> ids) {
        this.ids = ids;
    }
}
