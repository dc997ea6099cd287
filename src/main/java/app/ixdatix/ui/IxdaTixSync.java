/*
 * A profile band adapter whose subclasses supply query(). sync runs in the background: it fetches
 * prices for each queried wine that has a vintage id, keeps the ones that come back with
 * availability, and then reports error or success. show marks the band as shown, tracks the show
 * event the first time wines are present, and refreshes. The vintages list is shared between the
 * two threads and guarded by synchronizing on it. getItemCount gives a row only after show has
 * seen wines, so the band appears only when a sync has filled vintages before show runs.
 */
package app.ixdatix.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.R;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.jsonModels.MerchantCheckoutPricesAndAvailability;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
import app.binder.ProfileBaseAdapter;
import app.orders.ui.PageSource;
import app.orders.ui.WineResultsUtil;
import app.sync.SyncListener;

/**
 * A profile band of the user's wines that can be bought now: sync (in the background) keeps the wines
 * of the band's query that the server prices; show (on the UI thread) puts the band on the list.
 */
public abstract class IxdaTixSync extends ProfileBaseAdapter implements IxdaTixSyncB {
    public final FragmentActivity activity;
    public final FragmentManager fragmentManager;
    public int titleRes;
    public Analytics.AnalyticsEvent showEvent;
    public Analytics.AnalyticsEvent actionEvent;
    public PageSource pageSource;
    public boolean dismissable;
    public final List<UserVintage> vintages = new ArrayList<>();
    /**
     * Set by show once wines are present and never cleared, so the show event is tracked at most
     * once per instance.
     */
    private boolean shown;

    protected IxdaTixSync(ProfileSectionHost host, FragmentActivity activity, FragmentManager fragmentManager) {
        super(host);
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    /** The user's wines the band is about. */
    protected abstract List<UserVintage> query();

    @Override
    public void sync(SyncListener listener) throws IOException {
        // Results are collected locally, so the shared list is replaced in one guarded step and a
        // bind never sees a half-filled band.
        List<UserVintage> priced = new ArrayList<>();
        for (UserVintage userVintage : query()) {
            // Wines without a vintage id are skipped, because prices are fetched by that id.
            if (userVintage.getVintage_id() != null) {
                MerchantCheckoutPricesAndAvailability prices = WineResultsUtil.fetchPrices(userVintage.getVintage_id());
                // A null response, or one without availability, leaves the wine out. An exception
                // thrown anywhere in this loop ends sync before the shared list changes or the
                // listener is called.
                if (prices != null && prices.availability != null) {
                    // The price availability is stored locally before the wine counts as priced.
                    WineResultsUtil.savePriceAvailability(userVintage.getVintage_id(), prices.availability, prices.market);
                    priced.add(userVintage);
                }
            }
        }
        synchronized (vintages) {
            vintages.clear();
            vintages.addAll(priced);
        }
        // An empty result counts as an error, whether the query found no wines or none of them
        // came back priced.
        if (priced.isEmpty()) {
            listener.onError();
        } else {
            listener.onSuccess();
        }
    }

    /** Shows the band with its wines (on the UI thread); the show event is sent once. */
    public void show() {
        // If the first show finds no wines, nothing is tracked and shown stays false, so
        // getItemCount stays 0 until a later show finds wines.
        if (!shown && !vintages.isEmpty()) {
            shown = true;
            // The band's title string is sent as the "Band type" value.
            Analytics.getInstance().track(showEvent, "Band type", activity.getString(titleRes));
        }
        // refresh is called on every show, including when the event was already sent or nothing
        // was tracked.
        refresh();
    }

    @Override
    public int getItemCount() {
        return shown && !vintages.isEmpty() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_band, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.band_title)).setText(titleRes);
        LinearLayout rows = holder.itemView.findViewById(R.id.band_items);
        // Old rows are removed first, because a recycled holder still has the rows from its last
        // bind.
        rows.removeAllViews();
        // Locks the shared list, so a sync that finishes during the loop can't change it
        // mid-iteration.
        synchronized (vintages) {
            for (UserVintage userVintage : vintages) {
                TextView row = (TextView) LayoutInflater.from(rows.getContext()).inflate(android.R.layout.simple_list_item_1, rows, false);
                // Falls back to the vintage id when there is no local vintage; sync keeps only
                // wines whose id is set.
                row.setText(userVintage.getLocal_vintage() != null ? userVintage.getLocal_vintage().getName() : String.valueOf(userVintage.getVintage_id()));
                rows.addView(row);
            }
        }
    }
}
