/*
 * Shows a list of wines with a name and, when an availability is known, a price, using the items
 * and prices kept by BaseVintageAdapter. setVintages hands new wines to setItems. Each bind sets
 * fresh click handlers on the row and on its price.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.Vintage;
import com.soltator.marketsection.R;
import com.soltator.restmanager.jsonModels.PriceAvailabilityBackend;

import java.io.Serializable;
import java.util.Collection;

import analytics.Analytics;
import app.callbacks2.BaseVintageAdapter;
import app.callbacks2.ClickDispatcher;
import app.callbacks2.VintagePriceHolder;
import app.orders.ui.ActivityLauncher;
import app.orders.ui.Localizer;
import app.orders.ui.PageSource;
import viewtypes.ItemViewType;

/** A band's horizontal list of wines: name and, once known, price. */
public class VintageListAdapter extends BaseVintageAdapter {
    public final FragmentActivity activity;
    public final Analytics.AnalyticsEvent event;
    public final PageSource source;
    public final Serializable[] trackingParams;
    public final String tag;
    public final ItemViewType smartOrderType;
    public String title;
    public String bandName;
    public boolean showHeader;
    public boolean showTitle;
    public int position;
    public int bandPosition;
    public Long merchantId;
    /** The screen that puts a tapped price into the cart itself; without one the tap is posted as an event. */
    public Object cartHost;
    public Localizer bandTrackingInfo;

    /**
     * The title, band fields, merchant, cart host and tracking info start unset; callers assign
     * them after construction.
     */
    public VintageListAdapter(FragmentActivity activity, Analytics.AnalyticsEvent event, PageSource source, boolean grid,
            FragmentManager fragmentManager, Serializable[] trackingParams, String tag, ItemViewType type) {
        this.activity = activity;
        this.event = event;
        this.source = source;
        this.trackingParams = trackingParams;
        this.tag = tag;
        this.smartOrderType = type;
    }

    /**
     * Short form without analytics: event, fragment manager, tracking params and tag are null.
     */
    public VintageListAdapter(FragmentActivity activity, PageSource source, boolean grid, ItemViewType type) {
        this(activity, null, source, grid, null, null, null, type);
    }

    /**
     * Short form with an event: grid is false, and tracking params and tag are null.
     */
    public VintageListAdapter(FragmentActivity activity, Analytics.AnalyticsEvent event, PageSource source,
            FragmentManager fragmentManager, ItemViewType type) {
        this(activity, event, source, false, fragmentManager, null, null, type);
    }

    public void setVintages(Collection<Vintage> vintages) {
        setItems(vintages);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever its view type.
        return new VintagePriceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vintage_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VintagePriceHolder holder = (VintagePriceHolder) viewHolder;
        Vintage vintage = items.get(position);
        holder.name.setText(vintage.getName());
        // The adapter's own prices win whenever they contain the wine's id, even when that id maps
        // to null. Only an id missing from them falls back to WineResultsUtil.availabilities.
        PriceAvailabilityBackend availability = prices.containsKey(vintage.getId()) ? prices.get(vintage.getId())
                : app.orders.ui.WineResultsUtil.availabilities.get(vintage.getId());
        // With no availability, or no price inside it, the price text is set to null, which a
        // TextView shows as empty.
        holder.price.setText(availability == null || availability.price == null ? null
                : androidx.activity.result.d_2.f(availability.price.amount, availability.price.currency));
        // A row opens its wine's page; its price goes into the cart (or is posted, ClickDispatcher 4).
        holder.itemView.setOnClickListener(v -> {
            // The vintage is captured at this bind, so a recycled row opens the wine it currently
            // shows.
            ActivityLauncher launcher = new ActivityLauncher(activity);
            launcher.setVintageId(vintage.getId());
            launcher.pageSource = source;
            launcher.launch();
        });
        // A new dispatcher replaces the previous one at each bind; it receives the holder rather
        // than the vintage.
        holder.price.setOnClickListener(new ClickDispatcher(4, this, holder));
    }
}
