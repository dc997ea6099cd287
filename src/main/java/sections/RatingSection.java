package sections;

/** A detail page's section that the page fills; empty until then. */
public class RatingSection extends PlaceholderSection {
    public RatingSection(ProfileSectionHost host) {
        super(host);
    }
}
