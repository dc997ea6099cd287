package runnables;

import com.soltator.activities.ExploreResultsActivity;

/** R8-merged UI jobs of the explore results screen, picked by kind: 1 shows the results of the query. */
public final class ActivityRunnable implements Runnable {
    private final ExploreResultsActivity activity;
    private final int kind;

    public ActivityRunnable(ExploreResultsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.showResults();
    }
}
