/*
 * Holds what the query matched (grape, style, country, merchant, grape deep dive and grape list)
 * and shows it as at most one row. The row count is 1 while expanded is set and 0 otherwise, so
 * the band appears or disappears by flipping that flag. notifyRange reports inserted rows to the
 * shared config so the host list can update, and the Notifier interface passes the row count when
 * the band folds or unfolds.
 */
package app.search;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.Country;
import com.soltator.databasemanager.models.Grape;
import com.soltator.databasemanager.models.Merchant;
import com.soltator.databasemanager.models.WineStyle;
import com.soltator.restmanager.jsonModels.GrapeDeepdive;

import java.util.List;

import adapters.ProfileAdapterConfig;
import adapters.ProfileBaseAdapter;

/** The band above the search results for a grape, style or country the query names: one row while expanded. */
public final class SuggestionState extends ProfileBaseAdapter<RecyclerView.ViewHolder> {
    /** Told when the band folds or unfolds. */
    public interface Notifier {
        void onCollapsed(SuggestionState state, int count);

        void onExpanded(SuggestionState state, int count);
    }

    public final Notifier notifier;
    public boolean expanded;
    public boolean active;
    public String query;
    public String queryText;
    public Country country;
    public Grape grape;
    public WineStyle wineStyle;
    public Merchant merchant;
    public GrapeDeepdive grapeDeepdive;
    public List grapes;

    public SuggestionState(ProfileAdapterConfig config, Notifier notifier) {
        super(config);
        this.notifier = notifier;
    }

    public void notifyRange(int position, int count) {
        // Passes this section with the range, so the config can map it to the host list's
        // positions.
        config.onRowsInserted(this, position, count);
    }

    @Override
    public int getCount() {
        // Setting expanded only changes this count; nothing in this class tells the host, so the
        // change reaches the list through notifyRange or the notifier.
        return expanded ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the row is
        // a bare TextView made from the parent's context.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        // Takes the first name present in the order grape, style, country, else the raw queryText;
        // e.g. with both a grape and a country set, the grape's name is shown.
        String name = grape != null ? grape.getName() : wineStyle != null ? wineStyle.getName() : country != null ? country.getName() : queryText;
        ((TextView) holder.itemView).setText(name);
    }
}
