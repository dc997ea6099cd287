/*
 * Lists a club's maximum prices, one row per option, each showing its price formatted with the
 * option's currency. Nothing is marked at first. In the selectable copy, a tap moves the mark,
 * redraws the old and new rows and reports the new position to the listener.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.checkout.R;
import com.soltator.jsonModels.IxdaTixOptions;

import java.util.List;

import pricing.PriceSelectionListener;

/**
 * The club's maximum prices, one per option. The selectable copy marks the selected row and hands
 * a tap to its listener; the plain copy only shows the prices.
 */
public final class MaxPriceAdapter extends RecyclerView.Adapter<MaxPriceAdapter.PriceHolder> {
    public final List<IxdaTixOptions> options;
    public final boolean selectable;
    public final PriceSelectionListener listener;
    /**
     * -1 means no row is selected yet.
     */
    public int selectedPosition = -1;

    public MaxPriceAdapter(List<IxdaTixOptions> options, boolean selectable, PriceSelectionListener listener) {
        this.options = options;
        this.selectable = selectable;
        this.listener = listener;
    }

    @Override
    public PriceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PriceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_max_price, parent, false));
    }

    @Override
    public void onBindViewHolder(PriceHolder holder, int position) {
        IxdaTixOptions option = options.get(position);
        // A missing price shows empty text instead of being read through floatValue.
        holder.price.setText(option.price == null ? "" : androidx.activity.result.d_2.f(option.price.floatValue(), option.currencyCode));
        holder.price.setSelected(selectable && position == selectedPosition);
        if (selectable) {
            holder.itemView.setOnClickListener(view -> {
                // The holder's position is read when the tap happens, because the position from
                // bind time can be out of date by then. Taps with NO_POSITION, and taps on the row
                // that is already selected, are ignored.
                int clicked = holder.getAdapterPosition();
                if (clicked == RecyclerView.NO_POSITION || clicked == selectedPosition) {
                    return;
                }
                int old = selectedPosition;
                selectedPosition = clicked;
                // Both rows are redrawn so the old row loses its mark and the new one gains it.
                // For example, moving from 0 to 2 rebinds rows 0 and 2.
                notifyItemChanged(old);
                notifyItemChanged(clicked);
                if (listener != null) {
                    listener.onPriceSelected(clicked);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null option list counts as empty.
        return options == null ? 0 : options.size();
    }

    public static final class PriceHolder extends RecyclerView.ViewHolder {
        public final TextView price;

        public PriceHolder(View itemView) {
            super(itemView);
            price = itemView.findViewById(R.id.max_price);
        }
    }
}
