package app.events;

import com.soltator.restmanager.jsonModels.Error;

/** Posted when an action on a feed activity failed: the backend's error and the activity's id. */
public final class ActivityErrorEvent {
    public final Error error;
    public final long activityId;

    public ActivityErrorEvent(Error error, long activityId) {
        this.error = error;
        this.activityId = activityId;
    }
}
