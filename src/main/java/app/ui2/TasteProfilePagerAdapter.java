/*
 * Builds one page per map entry, in the map's insertion order, and fills each page at bind with
 * one text row per entry of that category's list. An entry that is a UserWineStyle with a wine
 * style shows the style's name; any other entry shows its String.valueOf text.
 */
package app.ui2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.ObjectTypeId;
import com.soltator.databasemanager.models.User;
import com.soltator.databasemanager.models.UserWineStyle;
import com.soltator.databasemanager.models.WineStyle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import soltator.web.app.R;

/** The pages of a taste profile card, one per category (styles, regions, grapes), each listing its entries. */
public final class TasteProfilePagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final LinkedHashMap<ObjectTypeId, ArrayList<?>> categories;
    public final User user;

    public TasteProfilePagerAdapter(Activity activity, LinkedHashMap<ObjectTypeId, ArrayList<?>> categories, User user) {
        this.activity = activity;
        this.categories = categories;
        this.user = user;
    }

    /**
     * The page count follows the map size, so the category's page drops out at the next full
     * redraw.
     */
    public void removeCategory(ObjectTypeId category) {
        categories.remove(category);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout page = new LinearLayout(parent.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout page = (LinearLayout) holder.itemView;
        // Holders are recycled between pages, so the rows of an earlier page are cleared before
        // the new rows are added.
        page.removeAllViews();
        // Copies the values into a list to reach the entry at this position; the page order
        // matches the map only because LinkedHashMap keeps insertion order.
        for (Object entry : new ArrayList<>(categories.values()).get(position)) {
            TextView row = (TextView) LayoutInflater.from(page.getContext()).inflate(R.layout.user_item, page, false);
            WineStyle style = entry instanceof UserWineStyle ? ((UserWineStyle) entry).getWineStyle() : null;
            // A UserWineStyle without a wine style falls back to its String.valueOf text, and a
            // null entry shows as the text null.
            row.setText(style != null ? style.getName() : String.valueOf(entry));
            page.addView(row);
        }
    }
}
