package sections;

/** A detail page's section that the page fills; empty until then. */
public class VintageSection extends PlaceholderSection {
    public VintageSection(ProfileSectionHost host) {
        super(host);
    }
}
