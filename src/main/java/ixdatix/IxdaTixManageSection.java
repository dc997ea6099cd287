package ixdatix;

import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;

import adapters.IxdaTixManageAdapter;

/** A section of the club management list, over the club and the user's subscription. */
public class IxdaTixManageSection {
    public final IxdaTixManageAdapter.Listener listener;
    public final IxdaTix club;
    public final IxdaTixSubscriptionInfo subscriptionInfo;

    public IxdaTixManageSection(IxdaTixManageAdapter.Listener listener, IxdaTix club, IxdaTixSubscriptionInfo subscriptionInfo) {
        this.listener = listener;
        this.club = club;
        this.subscriptionInfo = subscriptionInfo;
    }
}
