package filters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The special offers band: its price filter rows open the explore filter for special offers. */
public final class SpecialOffersSection {
    private SpecialOffersSection() {
    }

    /** The price filter rows; row 0 is "all". */
    public static class PriceFilterAdapter {
        public final Context context;

        public PriceFilterAdapter(Context context) {
            this.context = context;
        }

        public static class PriceFilterViewHolder extends RecyclerView.ViewHolder {
            public PriceFilterViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
