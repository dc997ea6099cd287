package app.ixdatix.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import analytics.Analytics;
import app.orders.ui.FeatureFlag;
import app.orders.ui.Localizer;
import app.orders.ui.SmartOrderHelper;
import callbacks.LoadCallback;
import host.SectionHost;
import viewtypes.ItemViewType;

/**
 * A section (band, card) of the market list: it loads its rows off the main thread and creates and binds their
 * holders. Rows of the section's type are the section's; their items are what its load delivered.
 */
public abstract class MarketSection {
    public final SectionHost host;
    /** The remote variables (smart ordering reads them). */
    public final Localizer source;

    protected MarketSection(SectionHost host) {
        this.host = host;
        this.source = host.getRemoteConfig();
    }

    public abstract ItemViewType getSectionType();

    public abstract String getAnalyticsName();

    /** Runs off the main thread. Without a load of its own a section has no rows. */
    public void loadItems(LoadCallback callback) throws IOException {
        callback.onError();
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, int position);

    public Object getItem(int position) {
        return host.getItem(position);
    }

    public int getPosition() {
        return host.getSectionPosition(this);
    }

    public final View inflate(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    /** The band was shown at the position: tracked, and counted for the smart ordering. */
    public void trackImpression(int position, Serializable... params) {
        ArrayList<Object> properties = new ArrayList<>(Arrays.asList("Band type", getAnalyticsName(), "Position of the band", position));
        properties.addAll(Arrays.asList(params));
        Analytics.getInstance().track(Analytics.AnalyticsEvent.MARKET_SHOW_BAND, properties.toArray());
        SmartOrderHelper.Interaction.CARD_DISPLAYED.applyTo(getSectionType(), source);
    }

    public boolean isEnabled(FeatureFlag flag) {
        return "true".equals(source.getValue(flag.name()));
    }
}
