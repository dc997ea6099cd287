package reviews;

/** The wine page's friends' reviews; "see all" opens them. */
public class FriendsReviewsSection {
    public final ReviewsHost host;
    public Long localUserVintageId;
    public long vintageId;

    public FriendsReviewsSection(ReviewsHost host) {
        this.host = host;
    }
}
