/*
 * Shows a refer-a-friend banner in the market. loadItems decides availability. It marks the band
 * as checked, then delivers a placeholder item when the referral program value is positive and the
 * country code is not "se", and reports an error otherwise. Binding fills the message with the
 * friend referral percent from app config. Creating the holder wires the action button and logs a
 * band-shown event with the band's position.
 */
package app.market.sections;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;
import app.orders.ui.AppConfig;
import app.ixdatix.ui.MarketSection;
import app.ixdatix.ui.ClickActionHandler;
import host.SectionHost;
import callbacks.LoadCallback;
import locale.LocaleUtils;
import viewtypes.ItemViewType;

import com.soltator.marketsection.R;

import java.io.IOException;

public final class ReferralBand extends MarketSection {

    public static final int DEFAULT_POSITION = 0;

    public final Activity activity;
    /**
     * Set to true on every load attempt, whether or not the banner turns out to be available.
     */
    public boolean checked;

    public ReferralBand(SectionHost bandHost, Activity activity) {
        super(bandHost);
        this.activity = activity;
    }

    @Override
    public String getAnalyticsName() {
        return "Referral program";
    }

    @Override
    public ItemViewType getSectionType() {
        return ItemViewType.REFERRAL_BANNER;
    }

    @Override
    public void loadItems(LoadCallback onLoaded) throws IOException {
        checked = true;

        // Only the sign of this value matters below: any value above zero passes the availability
        // check.
        long availableFrom = android.support.v4.media.b_2.c("referral_program");

        if (availableFrom > 0
                && !"se".equals(LocaleUtils.getCountryCode())) {
            // The banner needs no data, so a new empty Object serves as its loaded item.
            onLoaded.onLoaded(new Object());
        } else {
            onLoaded.onError();
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ReferralViewHolder holder = (ReferralViewHolder) viewHolder;

        // Failures while building the banner message are ignored and the text is left as it is
        try {
            // The friend percent read from app config is the only format argument of the banner
            // string.
            holder.messageView.setText(activity.getString(R.string.refer_a_friend_banner_message, AppConfig.getInstance().getLongValue("referral_percent_friend")));
        } catch (Exception ignore) { }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View view = inflate(viewGroup, R.layout.binder_referral_banner);
        ReferralViewHolder viewHolder = new ReferralViewHolder(view);
        // Clicks on the action button go to a handler bound to this band.
        viewHolder.actionButton.setOnClickListener(new ClickActionHandler(this, 6));

        Analytics.getInstance().trackEvent(Analytics.AnalyticsEvent.MARKET_SHOW_BAND,
                                                "Band type", "Referral program",
                                                "Position of the band", getPosition());
        return viewHolder;
    }

    public static final class ReferralViewHolder extends RecyclerView.ViewHolder {

        public TextView messageView;
        public Button actionButton;

        public ReferralViewHolder(View itemView) {
            super(itemView);
            messageView = (TextView) itemView.findViewById(R.id.message);
            actionButton = (Button) itemView.findViewById(R.id.action);
        }
    }

}
