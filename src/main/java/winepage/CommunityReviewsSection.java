package winepage;

/** The wine page's community reviews, in tabs. */
public class CommunityReviewsSection extends TabRow {
}
