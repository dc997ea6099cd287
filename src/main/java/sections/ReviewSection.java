package sections;

/** A detail page's section that the page fills; empty until then. */
public class ReviewSection extends PlaceholderSection {
    public ReviewSection(ProfileSectionHost host) {
        super(host);
    }
}
