/*
 * Loads super-card items for the current user and this section's type name from the backend. Each
 * item's vintage is stored in the local vintage table, the list is kept, and the first item is
 * reported as the loaded value. Binding always shows that first item whatever the row position. It
 * fills the title and subtitle from subclass methods and the name from the vintage, and wires a
 * tap on the image with the vintage's cached availability. loadItems must have succeeded before
 * binding, since binding reads items.get(0).
 */
package app.market.sections;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.WineStyle;
import com.soltator.marketsection.R;
import com.soltator.restmanager.models.VintageBackend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.ixdatix.ui.MarketSection;
import app.orders.ui.WineResultsUtil;
import callbacks.LoadCallback;
import database.AppHolder;
import host.SectionHost;
import locale.LocaleUtils;
import retrofit2.Response;
import viewtypes.ItemViewType;

/** A super card: one wine the backend picked for the user under the card's type, with the card's title and subtitle. */
public abstract class SuperCardSection extends MarketSection {
    /** A card's wine and what it was picked for. */
    public static final class SuperCardItem {
        public ItemViewType cardType;
        public VintageBackend vintage;
        public Metadata metadata;

        public static final class Metadata {
            public WineStyle wine_style;
        }
    }

    public final FragmentActivity activity;
    /** Whether the card is shown below the others. */
    public final boolean bottomSection;
    /** The card's items as last loaded. */
    public final List<SuperCardItem> items = new ArrayList<>();

    protected SuperCardSection(SectionHost host, FragmentActivity activity, boolean bottomSection) {
        super(host);
        this.activity = activity;
        this.bottomSection = bottomSection;
    }

    public abstract String getTitle();

    public abstract String getSubtitle();

    @Override
    public String getAnalyticsName() {
        // Every super card reports this same analytics name unless a subclass overrides it; the
        // impression carries the section type to tell cards apart.
        return "Today-supercard";
    }

    /** The card's items are stored with their wines; without any, there is no card. */
    @Override
    public synchronized void loadItems(LoadCallback callback) throws IOException {
        // A blocking call on the caller's thread, hence the IOException. The method is
        // synchronized, so two loads of one section cannot interleave their clear and addAll.
        Response<List<SuperCardItem>> response = LocaleUtils.getApi().getSuperCards(CoreApplication.getCurrentUserId(), getSectionType().name()).execute();
        // A failed HTTP status is treated like an empty body. Both end in onError and leave the
        // previous items untouched.
        List<SuperCardItem> loaded = response.isSuccessful() ? response.body() : null;
        if (loaded == null || loaded.isEmpty()) {
            callback.onError();
            return;
        }
        // Vintages are stored before the items are replaced, so the wine is already in the local
        // table once the card is reported.
        for (SuperCardItem item : loaded) {
            AppHolder.getVintageDao().insertOrReplace(item.vintage);
        }
        items.clear();
        items.addAll(loaded);
        // Only the first item goes to the callback; for example, a response of three cards keeps
        // all three in items but reports card one.
        callback.onLoaded(loaded.get(0));
    }

    /** The card's own item. */
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Looks up its four views once when it is created, so each bind only sets text and listeners.
     */
    static final class SuperCardHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;
        final TextView name;
        final ImageView image;

        SuperCardHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
            name = view.findViewById(R.id.name);
            image = view.findViewById(R.id.image);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SuperCardHolder(inflate(parent, R.layout.market_super_card));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SuperCardHolder holder = (SuperCardHolder) viewHolder;
        holder.title.setText(getTitle());
        holder.subtitle.setText(getSubtitle());
        // The position is ignored: the card always shows items.get(0), the same item that
        // loadItems reported.
        SuperCardItem item = (SuperCardItem) getItem(0);
        holder.name.setText(item.vintage.getName());
        // A tap on the wine's image opens its page.
        holder.image.setOnClickListener(new SuperCardVintageClickListener(this, item, holder.image,
                WineResultsUtil.availabilities.get(item.vintage.getId())));
        // Tracked with the band's position from getPosition and tagged with the section type under
        // "Card type".
        trackImpression(getPosition(), "Card type", getSectionType());
    }
}
