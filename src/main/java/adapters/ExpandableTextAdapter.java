/*
 * Holds the views of a text row that can be cut short. The holder keeps the description text and
 * the separate read-more view next to the row's root view.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A text row cut short behind "read more". */
public class ExpandableTextAdapter {
    public static class ReadMoreViewHolder extends RecyclerView.ViewHolder {
        public final TextView descriptionView;
        public final View readMoreView;

        public ReadMoreViewHolder(View itemView, TextView descriptionView, View readMoreView) {
            super(itemView);
            this.descriptionView = descriptionView;
            this.readMoreView = readMoreView;
        }
    }
}
