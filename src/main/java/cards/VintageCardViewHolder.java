package cards;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import soltator.web.app.R;

/** A vintage card of a results list: the wine's name and its price. */
public class VintageCardViewHolder extends RecyclerView.ViewHolder {
    public final TextView name;
    public final TextView price;

    public VintageCardViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.explore_result_name);
        price = itemView.findViewById(R.id.explore_result_price);
    }
}
