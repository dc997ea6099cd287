package clubs;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixOptions;

/** A club's options: bottles per box, price and, unless no option charges shipping, the shipping cost. */
public final class WineClubOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final IxdaTix ixdaTix;
    public final boolean noShipping;

    public WineClubOptionsAdapter(IxdaTix ixdaTix, boolean noShipping) {
        this.ixdaTix = ixdaTix;
        this.noShipping = noShipping;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IxdaTixOptions option = ixdaTix.options.get(position);
        String text = option.bottleCount + " × " + option.price + (option.currencyCode != null ? " " + option.currencyCode.getCurrencyCode() : "");
        if (!noShipping && option.shippingCost != null) {
            text += " + " + option.shippingCost;
        }
        ((TextView) holder.itemView).setText(text);
    }

    @Override
    public int getItemCount() {
        return ixdaTix.options == null ? 0 : ixdaTix.options.size();
    }
}
