/*
 * Picks one of three banners from the subscription's next box (none, skipped, or any other status)
 * and shows only the buttons that fit that state.
 */
package ixdatix;

import android.view.View;

import com.soltator.jsonModels.BoxStatus;
import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixBox;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;
import com.soltator.marketsection.R;
import com.soltator.marketsection.activities.IxdaTixManageActivity;

import java.text.DateFormat;

import app.ixdatix.ui.IxdaTixBannerBase;
import app.ui.listeners.ActionClickListener;
import binder.BindAdapter;

/**
 * The next box's banner of the wine club management list: a scheduled box can be skipped and its new selection seen;
 * a skipped one can be taken back (app.profile.DispatchingClickListener 19 reaches the screen as host).
 */
public class NextBoxItem extends IxdaTixBannerBase {
    public final Object host;

    public NextBoxItem(BindAdapter adapter, IxdaTixManageActivity activity, IxdaTix club, IxdaTixSubscriptionInfo subscriptionInfo) {
        super(adapter, activity, club, subscriptionInfo, activity);
        this.host = activity;
    }

    @Override
    public void bindContent(BannerViewHolder holder) {
        IxdaTixBox box = subscriptionInfo.boxNext;
        // A missing next box gets the no-box banner and makes no button visible.
        if (box == null) {
            bindBanner(holder, R.string.wine_club_no_next_box, R.color.grapevine_bright, R.color.grapevine_bold, R.string.wine_club_no_next_box_message);
        } else if (BoxStatus.SKIPPED.equals(box.status)) {
            bindBanner(holder, R.string.wine_club_box_skipped, R.color.grapevine_bright, R.color.grapevine_bold, R.string.wine_club_box_skipped_message);
            // For a skipped box, only the unskip button is made visible here.
            holder.unskipButton.setVisibility(View.VISIBLE);
        } else {
            bindBanner(holder, R.string.wine_club_your_next_box, R.color.grapevine_bright, R.color.grapevine_bold, R.string.wine_club_your_next_box_message);
            // The deadline line appears only when the box has a date, formatted in the default
            // locale's medium date style.
            if (box.scheduledFor != null) {
                holder.untilText.setText(activity.getString(R.string.wine_club_you_have_until, DateFormat.getDateInstance(DateFormat.MEDIUM).format(box.scheduledFor)));
                holder.untilText.setVisibility(View.VISIBLE);
            }
            // Every status but skipped reaches this branch, yet skip is shown only for SCHEDULED;
            // any other status keeps the new-selection button without skip.
            holder.skipButton.setVisibility(BoxStatus.SCHEDULED.equals(box.status) ? View.VISIBLE : View.GONE);
            holder.newSelectionButton.setVisibility(View.VISIBLE);
            // The cast holds because the constructor stores the activity as host; the activity
            // then serves as the new section's listener for action 24.
            holder.newSelectionButton.setOnClickListener(new ActionClickListener(new NewSelectionSection((IxdaTixManageActivity) host, club, subscriptionInfo), 24));
        }
    }
}
