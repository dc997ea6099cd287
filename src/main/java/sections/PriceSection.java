package sections;

/** A detail page's section that the page fills; empty until then. */
public class PriceSection extends PlaceholderSection {
    public PriceSection(ProfileSectionHost host) {
        super(host);
    }
}
