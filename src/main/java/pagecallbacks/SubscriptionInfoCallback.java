package pagecallbacks;

import com.soltator.marketsection.activities.IxdaTixManageActivity;

/** Gets a club subscription's information for its management screen (androidx.lifecycle.l_2 19). */
public final class SubscriptionInfoCallback {
    public final IxdaTixManageActivity activity;

    public SubscriptionInfoCallback(IxdaTixManageActivity activity) {
        this.activity = activity;
    }
}
