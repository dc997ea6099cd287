/*
 * Looks up a wine style row's six views once in the constructor, so the row is not searched again
 * on each bind. bind only sets the indicator's visibility, and the texts, icon and progress bar
 * are left for other code to fill.
 */
package bn;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltator.databasemanager.models.UserWineStyle;

import soltator.web.app.R;

/** The views of a wine_style_item row. */
public final class WineStyleViewHolder {
    public final View indicator;
    public final TextView name;
    public final ImageView ratingIcon;
    public final TextView averageRating;
    public final TextView ratingLabel;
    public final ProgressBar ratingsProgress;

    public WineStyleViewHolder(View view) {
        indicator = view.findViewById(R.id.indicator);
        name = view.findViewById(R.id.name);
        ratingIcon = view.findViewById(R.id.rating_icon);
        averageRating = view.findViewById(R.id.average_rating);
        ratingLabel = view.findViewById(R.id.rating_label);
        ratingsProgress = view.findViewById(R.id.ratings_progress);
    }

    /** The indicator marks a style in which the user has reached a level. */
    public void bind(UserWineStyle item) {
        // GONE frees the indicator's space in the row, unlike INVISIBLE.
        indicator.setVisibility(item.getLevel_id() != null ? View.VISIBLE : View.GONE);
    }
}
