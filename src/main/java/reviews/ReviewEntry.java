package reviews;

import com.soltator.restmanager.models.ReviewBackend;

/** A review shown under a search result. */
public final class ReviewEntry {
    public final ReviewBackend review;

    public ReviewEntry(ReviewBackend review) {
        this.review = review;
    }
}
