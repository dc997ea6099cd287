package app.vintage;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.Review;
import com.soltator.databasemanager.models.Vintage;

/** A carousel of vintages. */
public class VintageCarouselFragment extends Fragment {
    /** Starts or edits the user's rating of a vintage. */
    public interface RatingHost {
        void startRating(Float rating, boolean fromCarousel, Vintage vintage, boolean newRating);

        void editReview(Review review, Vintage vintage);
    }

    /** One vintage of the carousel with the user's review of it. */
    public static class VintageCarouselHolder extends RecyclerView.ViewHolder {
        public final RatingHost ratingHost;
        public Vintage vintage;
        public Review review;

        public VintageCarouselHolder(View itemView, RatingHost ratingHost) {
            super(itemView);
            this.ratingHost = ratingHost;
        }

        public RatingHost getRatingHost() {
            return ratingHost;
        }

        public Vintage getVintage() {
            return vintage;
        }

        public Review getReview() {
            return review;
        }
    }
}
