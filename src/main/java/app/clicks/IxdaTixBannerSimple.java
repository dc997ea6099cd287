package app.clicks;

import android.content.Context;

import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;

/** The plain wine club banner; it opens the club. */
class IxdaTixBannerSimple extends IxdaTixBannerItem {
    IxdaTixBannerSimple(Context context, IxdaTix club, IxdaTixSubscriptionInfo subscription) {
        super(context, club, subscription);
    }
}
