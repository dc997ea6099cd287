package app.orders.ui;

import com.soltator.jsonModels.ActivityItem;

import java.util.List;
import java.util.function.IntPredicate;

/** Matches the positions of a list whose activity has the given id. */
public final class ActivityIdPredicate implements IntPredicate {
    private final long activityId;
    private final List<ActivityItem> items;

    public ActivityIdPredicate(long activityId, List<ActivityItem> items) {
        this.activityId = activityId;
        this.items = items;
    }

    @Override
    public boolean test(int position) {
        return items.get(position).id == activityId;
    }
}
