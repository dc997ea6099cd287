/*
 * Opens the wine club management screen when a profile header's club view is tapped, whatever the
 * kind. The club's id and the club itself go in as extras. The start goes through the profile
 * adapter passed as target, so target must be a ProfileAdapter or the click throws
 * ClassCastException.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;
import com.soltator.marketsection.activities.IxdaTixManageActivity;

import app.profile.ProfileAdapter;

/** R8-merged click listener of the app's own code; kind 2 opens the management of a member's wine club from a profile header. */
public final class SubscriptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final IxdaTix club;
    public final IxdaTixSubscriptionInfo subscriptionInfo;

    public SubscriptionClickListener(int kind, Object target, IxdaTix club, IxdaTixSubscriptionInfo subscriptionInfo) {
        this.kind = kind;
        this.target = target;
        this.club = club;
        this.subscriptionInfo = subscriptionInfo;
    }

    @Override
    public void onClick(View view) {
        // The intent is built from the tapped view's context.
        Intent intent = new Intent(view.getContext(), IxdaTixManageActivity.class);
        intent.putExtra("wine_club_id", club.id);
        intent.putExtra("wine_club", club);
        ProfileAdapter.openActivity((ProfileAdapter) target, intent);
    }
}
