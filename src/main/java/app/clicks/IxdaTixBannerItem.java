package app.clicks;

import android.content.Context;

import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;

/** A wine club banner row of the management list; it opens the club. */
class IxdaTixBannerItem {
    final Context context;
    final IxdaTix club;
    final IxdaTixSubscriptionInfo subscription;

    IxdaTixBannerItem(Context context, IxdaTix club, IxdaTixSubscriptionInfo subscription) {
        this.context = context;
        this.club = club;
        this.subscription = subscription;
    }
}
