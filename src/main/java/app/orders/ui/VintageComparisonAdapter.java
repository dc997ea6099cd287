package app.orders.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Vintages of one wine side by side; a row opens that vintage's page. */
public class VintageComparisonAdapter {
    public static class ComparisonHolder extends RecyclerView.ViewHolder {
        public ComparisonHolder(View itemView) {
            super(itemView);
        }
    }
}
