/*
 * Adapter for a "learn more" list. Row 0 is a title and each later row is one vintage's name. The
 * title is the first of these that is not null: grape, wine style, country, then the query. With
 * the short constructor the vintage list stays empty, so the list is just the title row. The other
 * fields are kept for callers and are not used in binding.
 */
package app.search;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.Country;
import com.soltator.databasemanager.models.Grape;
import com.soltator.databasemanager.models.Merchant;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.databasemanager.models.WineStyle;
import com.soltator.restmanager.jsonModels.GrapeDeepdive;

import java.util.Collections;
import java.util.List;

/**
 * A search result's "learn more": the grape or regional style it is about; as a list, the lookup
 * of a grape, style or country: its name, then its wines.
 */
public final class LearnMoreTarget extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final Grape grape;
    public final WineStyle wineStyle;
    public FragmentManager fragmentManager;
    /**
     * Never null. Both constructors leave at least an empty list, so getItemCount and binding need
     * no null check.
     */
    public List<Vintage> vintages = Collections.emptyList();
    public Country country;
    public Merchant merchant;
    public GrapeDeepdive deepdive;
    public String query;

    public LearnMoreTarget(Context context, Grape grape, WineStyle wineStyle) {
        this.context = context;
        this.grape = grape;
        this.wineStyle = wineStyle;
    }

    /**
     * A null vintage list becomes empty. For example, three vintages give four rows.
     */
    public LearnMoreTarget(AppCompatActivity activity, FragmentManager fragmentManager, List<Vintage> vintages, Grape grape, WineStyle wineStyle,
            Country country, Merchant merchant, GrapeDeepdive deepdive, String query) {
        this(activity, grape, wineStyle);
        this.fragmentManager = fragmentManager;
        // The given list is kept as it is, not copied, so later changes to it show at the next
        // rebind.
        this.vintages = vintages != null ? vintages : Collections.emptyList();
        this.country = country;
        this.merchant = merchant;
        this.deepdive = deepdive;
        this.query = query;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is a plain TextView, so the adapter uses a single view type.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String text;
        if (position == 0) {
            // If grape, style and country are all null, the query is shown, and a null query
            // leaves the title row blank.
            text = grape != null ? grape.getName() : wineStyle != null ? wineStyle.getName() : country != null ? country.getName() : query;
        } else {
            // Row 1 is vintage 0, which shifts every index down by one to skip the title row.
            text = vintages.get(position - 1).getName();
        }
        ((TextView) holder.itemView).setText(text);
    }

    @Override
    public int getItemCount() {
        return 1 + vintages.size();
    }
}
