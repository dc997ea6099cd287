package search;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.restmanager.jsonModels.MerchandizingCampaign;
import com.soltator.restmanager.jsonModels.MerchandizingConfig;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.binder.ProfileBaseAdapter;
import app.dispatch2.SwitchRunnable;
import app.ixdatix.ui.MarketSection;
import app.market.sections.IxdaTixBannerHolder;
import app.market.sections.MixedCasesSection;
import app.orders.ui.Localizer;
import callbacks.LoadCallback;
import host.SectionHost;
import viewtypes.ItemViewType;

/**
 * The market list: rows of (section type, item), each created and bound by the section of its type. Sections load
 * one after another in the background; while some are pending the last row is a LOADING row, whose binding asks for
 * the next. Merchandizing campaigns are placed by their configured location as EXPLORE rows.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionHost, ProfileBaseAdapter.ProfileSectionHost {
    public static final class Row {
        public final ItemViewType type;
        public final Object item;

        Row(ItemViewType type, Object item) {
            this.type = type;
            this.item = item;
        }
    }

    public final List<Row> items = new ArrayList<>();
    public final Map<ItemViewType, MarketSection> sections = new EnumMap<>(ItemViewType.class);
    /** Sections still to load, in order. */
    public final ArrayList<MarketSection> pendingItems = new ArrayList<>();
    public final ArrayList<MerchandizingCampaign> campaigns = new ArrayList<>();
    public final Localizer remoteConfig;
    /** The bands shown at the positions remote config gives (updateSection); the referral band is a ReferralBand. */
    public IxdaTixBannerHolder ixdaTixBanner;
    public MarketSection referralBand;
    public MixedCasesSection mixedCasesSection;
    public ProfileBaseAdapter headerSection;
    public ProfileBaseAdapter topSection;
    public ProfileBaseAdapter middleSection;
    public ProfileBaseAdapter listSection;
    public ProfileBaseAdapter extraSection;
    public ProfileBaseAdapter bottomSection;
    public ProfileBaseAdapter footerSection;
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    final Handler handler = new Handler(Looper.getMainLooper());
    boolean loading;
    /** Counts the clears: a load started before the last one is dropped. */
    int generation;

    public SearchResultsAdapter(Localizer remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /** Hands one section's load to the list: its rows, added on the main thread. */
    public final class AdapterBatchUpdate implements LoadCallback {
        public final SearchResultsAdapter adapter = SearchResultsAdapter.this;
        public final SearchResultsAdapter val$b = adapter;
        public final ItemViewType type;
        final int started = generation;

        public AdapterBatchUpdate(ItemViewType type) {
            this.type = type;
        }

        @Override
        public void onLoaded(Object... items) {
            handler.post(() -> {
                if (started == generation) {
                    if (items.length > 0) {
                        new SwitchRunnable(7, this, type, items).run();
                        loading = false;
                    } else {
                        appendBatch(type, items);
                    }
                }
            });
        }

        @Override
        public void onError() {
            onLoaded();
        }
    }

    /** Registers a section: it creates and binds the rows of its type. A pending one loads when its turn comes. */
    public synchronized void addSection(MarketSection section, boolean pending) {
        sections.put(section.getSectionType(), section);
        if (pending) {
            pendingItems.add(section);
        }
    }

    /** Starts loading the next pending section, unless one is loading. */
    public void loadNext() {
        final MarketSection next;
        synchronized (this) {
            if (loading || pendingItems.isEmpty()) {
                return;
            }
            loading = true;
            next = pendingItems.remove(0);
        }
        final AdapterBatchUpdate update = new AdapterBatchUpdate(next.getSectionType());
        executor.execute(() -> {
            try {
                next.loadItems(update);
            } catch (Exception e) {
                update.onError();
            }
        });
    }

    /** A section that loaded nothing: its LOADING row gives way to the next one, or to the campaigns left. */
    public void appendBatch(ItemViewType type, Object[] newItems) {
        synchronized (this) {
            loading = false;
            int last = items.size() - 1;
            if (last >= 0 && items.get(last).type == ItemViewType.LOADING) {
                items.remove(last);
                notifyItemRemoved(last);
            }
            placeCampaigns(campaigns);
            if (!pendingItems.isEmpty()) {
                addItem(items.size(), ItemViewType.LOADING, null);
                notifyItemInserted(items.size() - 1);
                return;
            }
            appendCampaigns(campaigns);
        }
    }

    public synchronized void addItem(int position, ItemViewType type, Object item) {
        items.add(position, new Row(type, item));
    }

    public synchronized void replaceItem(int position, ItemViewType type, Object item) {
        items.add(position, new Row(type, item));
    }

    /** The position of the row whose item has this id (its text), or -1. */
    public synchronized int findPosition(String id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).item != null && String.valueOf(items.get(i).item).equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /** Shows an enabled band at the position (clamped to the list), or removes a disabled one; a section moves its loaded rows. */
    public synchronized void updateSection(boolean enabled, Object section, int position) {
        boolean loaded = false;
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).item == section || section instanceof MarketSection && items.get(i).type == ((MarketSection) section).getSectionType()) {
                items.remove(i);
                loaded = true;
            }
        }
        if (enabled && (loaded || !(section instanceof MarketSection))) {
            items.add(Math.max(0, Math.min(position, items.size())), new Row(section instanceof MarketSection ? ((MarketSection) section).getSectionType()
                    : section instanceof IxdaTixBannerHolder ? ItemViewType.WINE_CLUB_BANNER : ItemViewType.MIXED_CASES, section));
        }
        notifyDataSetChanged();
    }

    /** Campaigns go at the top, or after the super cards once one is shown; each placed one leaves the list. */
    public synchronized void placeCampaigns(List<MerchandizingCampaign> list) {
        Iterator<MerchandizingCampaign> it = list.iterator();
        while (it.hasNext()) {
            MerchandizingCampaign campaign = it.next();
            MerchandizingConfig.Section section = campaign.config.location == null ? null : campaign.config.location.getSection();
            int position;
            if (section == MerchandizingConfig.Section.TOP || section == MerchandizingConfig.Section.ABOVE_SUPERCARDS) {
                position = Math.min(getTopPosition(), items.size());
            } else if ((section == MerchandizingConfig.Section.IN_SUPERCARDS || section == MerchandizingConfig.Section.BELOW_SUPERCARDS)
                    && campaignPosition() > 0) {
                position = campaignPosition();
            } else {
                continue;
            }
            insertCampaign(position, campaign);
            it.remove();
        }
    }

    /** The campaigns still unplaced, at the end of the list. */
    public synchronized void appendCampaigns(List<MerchandizingCampaign> list) {
        for (MerchandizingCampaign campaign : list) {
            insertCampaign(items.size(), campaign);
        }
        list.clear();
    }

    public synchronized void insertCampaign(int position, MerchandizingCampaign campaign) {
        addItem(position, ItemViewType.EXPLORE, campaign);
        notifyItemInserted(position);
    }

    public int getTopPosition() {
        return 0;
    }

    /** The row after the last super card; 0 while none is shown. */
    public synchronized int campaignPosition() {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).type.name().startsWith("SUPER_CARD")) {
                return i + 1;
            }
        }
        return 0;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /** Empties the list; the sections are loaded again from the first. */
    public synchronized void clear(List<MarketSection> order, List<MerchandizingCampaign> newCampaigns) {
        generation++;
        loading = false;
        items.clear();
        pendingItems.clear();
        pendingItems.addAll(order);
        campaigns.clear();
        campaigns.addAll(newCampaigns);
        addItem(0, ItemViewType.LOADING, null);
        notifyDataSetChanged();
    }

    @Override
    public synchronized Object getItem(int position) {
        return items.get(position).item;
    }

    @Override
    public synchronized int getSectionPosition(MarketSection section) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type == section.getSectionType()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Localizer getRemoteConfig() {
        return remoteConfig;
    }

    @Override
    public synchronized int getItemCount() {
        return items.size();
    }

    @Override
    public synchronized int getItemViewType(int position) {
        return items.get(position).type.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return sections.get(ItemViewType.values()[viewType]).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        sections.get(items.get(position).type).bindViewHolder(holder, position);
    }
}
