/*
 * Shows two rows, or three when showFreeShipping is set. Row 0 lists each club option with its
 * bottle count and price, row 1 gives the total bottles in the current mixed case, and row 2 shows
 * the free shipping label. Every row is a padded TextView built in code, all of one view type.
 * setMixedCase refreshes only row 1. showFreeShipping is a plain field read by getItemCount, so a
 * change to it shows only after the adapter is notified.
 */
package clubs;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixOptions;
import com.soltator.marketsection.R;
import com.soltator.restmanager.jsonModels.MixedCase;
import com.soltator.restmanager.jsonModels.MixedContent;

/** A club preview's rows: the club's options, the box's wines, and free shipping (row 2) while it applies. */
public final class WineClubOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final IxdaTix club;
    public boolean showFreeShipping;
    public MixedCase mixedCase;

    public WineClubOptionsAdapter(IxdaTix club, boolean noShipping) {
        this.club = club;
        this.showFreeShipping = noShipping;
    }

    public void setMixedCase(MixedCase mixedCase) {
        this.mixedCase = mixedCase;
        notifyItemChanged(1);
    }

    @Override
    public int getItemCount() {
        return showFreeShipping ? 3 : 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        // setPadding takes raw pixels, not dp.
        text.setPadding(24, 12, 24, 12);
        return new RecyclerView.ViewHolder(text) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        StringBuilder rows = new StringBuilder();
        if (position == 0) {
            for (IxdaTixOptions option : club.options) {
                // A null price leaves the price part blank. Each option line ends with a newline,
                // which the trim at the end removes from the last one.
                rows.append(text.getResources().getQuantityString(R.plurals.num_bottles, option.bottleCount, option.bottleCount))
                        .append(" \u00b7 ").append(option.price == null ? "" : androidx.activity.result.d_2.f(option.price.floatValue(), option.currencyCode)).append('\n');
            }
        } else if (position == 1) {
            // Adds up the quantity of every content, so contents of 6 and 6 give a 12-bottle row.
            // A null case or null contents shows 0 bottles.
            int bottles = 0;
            if (mixedCase != null && mixedCase.contents != null) {
                for (MixedContent content : mixedCase.contents) {
                    bottles += content.quantity;
                }
            }
            rows.append(text.getResources().getQuantityString(R.plurals.num_bottles, bottles, bottles));
        } else {
            rows.append(text.getResources().getString(R.string.free_shipping));
        }
        // The trim drops the trailing newline left by the option rows in row 0.
        text.setText(rows.toString().trim());
    }
}
