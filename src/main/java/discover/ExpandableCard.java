package discover;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A card whose text expands through its toggle; "show more" expands it once. */
public class ExpandableCard {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View toggleView;
        public View showMoreView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
