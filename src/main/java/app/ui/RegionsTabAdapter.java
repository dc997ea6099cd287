package app.ui;

import com.soltator.marketsection.activities.IxdaTixManageActivity;

/** Loads the subscription shown on the club management screen; the result is bound by DispatchTask 14. */
public final class RegionsTabAdapter {
    public final IxdaTixManageActivity activity;

    public RegionsTabAdapter(IxdaTixManageActivity activity) {
        this.activity = activity;
    }
}
