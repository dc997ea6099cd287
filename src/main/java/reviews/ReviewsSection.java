package reviews;

/** The wine page's reviews; "see all" opens all reviews of the wine. */
public class ReviewsSection {
    public final ReviewsHost host;
    public Long localUserVintageId;
    public Long vintageId;
    public Long labelId;

    public ReviewsSection(ReviewsHost host) {
        this.host = host;
    }
}
