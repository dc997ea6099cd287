/*
 * Looks up a vintage row's rating bar, rating text and ratings count views once, so binding code
 * reuses the same references.
 */
package holders;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import soltator.web.app.R;

/** A vintage row's rating views, filled from the stored statistics (androidx.lifecycle.l_2 21, 22). */
public final class VintageViewHolder extends RecyclerView.ViewHolder {
    public final RatingBar ratingBar;
    public final TextView ratingText;
    public final TextView ratingsCountText;

    public VintageViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the layout lacks that id, which leaves the field null.
        ratingBar = itemView.findViewById(R.id.rating);
        ratingText = itemView.findViewById(R.id.rating_text);
        ratingsCountText = itemView.findViewById(R.id.ratings_count);
    }
}
