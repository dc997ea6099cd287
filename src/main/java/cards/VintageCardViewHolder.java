package cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A vintage card of a results list. */
public class VintageCardViewHolder extends RecyclerView.ViewHolder {
    public VintageCardViewHolder(View itemView) {
        super(itemView);
    }
}
