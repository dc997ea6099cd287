/*
 * Holds the purchase history row holder; wineImage starts null because the constructor only passes
 * the row view up.
 */
package app.store;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** Rows of the purchase history. */
public class PurchaseHistoryAdapter {
    public static class PurchaseHistoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView wineImage;

        public PurchaseHistoryViewHolder(View itemView) {
            super(itemView);
        }
    }
}
