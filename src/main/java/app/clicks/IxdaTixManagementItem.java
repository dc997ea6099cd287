package app.clicks;

import android.content.Context;

import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;

/** A subscription row of the management list; it opens the payment options. */
class IxdaTixManagementItem extends IxdaTixBannerItem {
    IxdaTixManagementItem(Context context, IxdaTix club, IxdaTixSubscriptionInfo subscription) {
        super(context, club, subscription);
    }
}
