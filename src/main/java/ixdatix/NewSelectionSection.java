package ixdatix;

import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;

import adapters.IxdaTixManageAdapter;

/** The management section announcing a new selection; it opens the management preview. */
public class NewSelectionSection extends IxdaTixManageSection {
    public NewSelectionSection(IxdaTixManageAdapter.Listener listener, IxdaTix club, IxdaTixSubscriptionInfo subscriptionInfo) {
        super(listener, club, subscriptionInfo);
    }
}
