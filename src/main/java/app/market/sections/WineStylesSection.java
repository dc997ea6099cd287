/*
 * Builds a band of wine-style names. loadWineStyles looks up each given id in the local style
 * table, keeps the ones found in id order, and hands them to the callback as a single WineStyle
 * array. Binding casts the row's item back to that array, writes the headline (the analytics name
 * passed through formatHeadline) and adds one tappable TextView per style. A tap tracks the action
 * and opens the style page with the style id and the subclass's tracking label.
 */
package app.market.sections;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.WineStyle;
import com.soltator.marketsection.activities.StylePageDetailActivity;
import com.soltator.marketsection.R;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
import app.ixdatix.ui.MarketSection;
import app.orders.ui.PageSource;
import callbacks.LoadCallback;
import database.AppHolder;
import host.SectionHost;
import viewtypes.ItemViewType;

/** A band of wine styles: the stored styles of the ids its load picks, under its headline. */
public abstract class WineStylesSection extends MarketSection {
    public final FragmentActivity activity;

    protected WineStylesSection(SectionHost host, FragmentActivity activity) {
        super(host);
        this.activity = activity;
    }

    public abstract String formatHeadline(String headline);

    public abstract void onBeforeLoad();

    public abstract PageSource getTrackingType();

    /** One row of the stored styles of the ids, in their order; an error when none is stored. */
    public void loadWineStyles(LoadCallback callback, List<Long> ids, ItemViewType type) {
        // The subclass hook runs before any lookup, even when none of the ids turns out to be
        // stored.
        onBeforeLoad();
        List<WineStyle> styles = new ArrayList<>();
        for (Long id : ids) {
            // Ids with no stored style are skipped; for example, ids [3, 9, 5] with 9 not stored
            // yield the styles for 3 and then 5.
            WineStyle style = AppHolder.getStyleDao().load(id);
            if (style != null) {
                styles.add(style);
            }
        }
        if (styles.isEmpty()) {
            callback.onError();
        } else {
            // The whole array is passed as one object; it is the item that bindViewHolder later
            // casts back to WineStyle[].
            callback.onLoaded((Object) styles.toArray(new WineStyle[0]));
        }
    }

    static final class StylesHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final LinearLayout container;

        StylesHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            container = view.findViewById(R.id.container);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new StylesHolder(inflate(parent, R.layout.market_wine_styles));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StylesHolder holder = (StylesHolder) viewHolder;
        holder.title.setText(formatHeadline(getAnalyticsName()));
        // Holders are recycled, so the names from an earlier bind are removed first; otherwise
        // they would pile up.
        holder.container.removeAllViews();
        for (WineStyle style : (WineStyle[]) getItem(position)) {
            TextView name = new TextView(activity);
            name.setText(style.getName());
            // Each lambda captures its own loop's style, so every name opens its own style page.
            name.setOnClickListener(v -> openStyle(style));
            holder.container.addView(name);
        }
        trackImpression(getPosition());
    }

    /** A tapped style opens its page, which is told the band it came from. */
    void openStyle(WineStyle style) {
        // The tap is tracked before the page opens, with the band's analytics name and its
        // position.
        Analytics.getInstance().track(Analytics.AnalyticsEvent.MARKET_ACTION_BAND, "Band type", getAnalyticsName(), "Action", "Open style", "Position of the band", getPosition());
        Intent intent = new Intent(activity, StylePageDetailActivity.class);
        intent.putExtra("object_id", style.getId());
        // The style page receives the label of the subclass's tracking type as its source.
        intent.putExtra("source", getTrackingType().label);
        activity.startActivity(intent);
    }
}
