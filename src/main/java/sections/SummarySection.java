package sections;

/** A detail page's section that the page fills; empty until then. */
public class SummarySection extends PlaceholderSection {
    public SummarySection(ProfileSectionHost host) {
        super(host);
    }
}
