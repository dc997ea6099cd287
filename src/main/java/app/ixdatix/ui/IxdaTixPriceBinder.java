package app.ixdatix.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;

/** The club management's price row; tapping it opens the maximum price picker for the subscription. */
public final class IxdaTixPriceBinder {
    public final AppCompatActivity activity;
    public final IxdaTix club;
    public final IxdaTixSubscriptionInfo subscriptionInfo;

    public IxdaTixPriceBinder(AppCompatActivity activity, IxdaTix club, IxdaTixSubscriptionInfo subscriptionInfo) {
        this.activity = activity;
        this.club = club;
        this.subscriptionInfo = subscriptionInfo;
    }
}
