package search;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binder.ProfileBaseAdapter;
import app.market.sections.IxdaTixBannerHolder;
import app.market.sections.MixedCasesSection;
import app.market.sections.ReferralBand;
import app.orders.ui.Localizer;
import com.soltator.restmanager.jsonModels.MerchandizingCampaign;
import viewtypes.ItemViewType;

/**
 * The market feed: rows of several kinds that arrive in batches, merchandising campaigns placed
 * among them, and the bands (club banner, referral, mixed cases) at positions remote config gives.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ProfileBaseAdapter.ProfileSectionHost {
    public final List<Object> items = new ArrayList<>();
    public final List<ItemViewType> types = new ArrayList<>();
    public final ArrayList<MerchandizingCampaign> campaigns = new ArrayList<>();
    /** Batches still to come; while any is pending, a loading row ends the list. */
    public final List<Object> pendingItems = new ArrayList<>();
    public Localizer remoteConfig;
    public IxdaTixBannerHolder ixdaTixBanner;
    public ReferralBand referralBand;
    public MixedCasesSection mixedCasesSection;
    public ProfileBaseAdapter headerSection;
    public ProfileBaseAdapter topSection;
    public ProfileBaseAdapter middleSection;
    public ProfileBaseAdapter listSection;
    public ProfileBaseAdapter extraSection;
    public ProfileBaseAdapter bottomSection;
    public ProfileBaseAdapter footerSection;
    /** Rows above the first supercard, where TOP campaigns go. */
    public int topPosition;

    /** Applies one batch of rows to the adapter (SwitchRunnable 7, DispatchTask 15). */
    public static final class AdapterBatchUpdate {
        public final SearchResultsAdapter adapter;

        public AdapterBatchUpdate(SearchResultsAdapter adapter) {
            this.adapter = adapter;
        }
    }

    public synchronized void addItem(int position, ItemViewType type, Object item) {
        items.add(position, item);
        types.add(position, type);
    }

    public synchronized void replaceItem(int position, ItemViewType type, Object item) {
        items.add(position, item);
        types.set(position, type);
    }

    /** The position of the row whose item has this id (its text), or -1. */
    public synchronized int findPosition(String id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && String.valueOf(items.get(i)).equals(id)) {
                return i;
            }
        }
        return -1;
    }

    public int getTopPosition() {
        return topPosition;
    }

    /** Campaigns in or below the supercards go after the last supercard. */
    public synchronized int campaignPosition() {
        int position = 0;
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i) != null && types.get(i).name().startsWith("SUPER_CARD_")) {
                position = i + 1;
            }
        }
        return position;
    }

    public synchronized void insertCampaign(int position, MerchandizingCampaign campaign) {
        addItem(position, ItemViewType.MERCHANDIZING_MIXED_CASE, campaign);
        notifyItemInserted(position);
    }

    /** Campaigns without a section follow the rows shown so far. */
    public synchronized void placeCampaigns(List<MerchandizingCampaign> campaigns) {
        for (java.util.Iterator<MerchandizingCampaign> it = campaigns.iterator(); it.hasNext(); ) {
            MerchandizingCampaign campaign = it.next();
            if (campaign.config == null || campaign.config.location == null || campaign.config.location.getSection() == null) {
                insertCampaign(getItemCount(), campaign);
                it.remove();
            }
        }
    }

    /** The feed is complete: the campaigns not placed yet go at its end. */
    public synchronized void appendCampaigns(List<MerchandizingCampaign> campaigns) {
        for (MerchandizingCampaign campaign : campaigns) {
            insertCampaign(getItemCount(), campaign);
        }
        campaigns.clear();
    }

    /** Shows an enabled band at the position (clamped to the list), or removes a disabled one. */
    public synchronized void updateSection(boolean enabled, Object section, int position) {
        int shown = items.indexOf(section);
        if (shown >= 0) {
            items.remove(shown);
            types.remove(shown);
        }
        if (enabled) {
            int at = Math.max(0, Math.min(position, items.size()));
            items.add(at, section);
            types.add(at, null);
        }
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
