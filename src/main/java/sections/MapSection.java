package sections;

/** A detail page's section that the page fills; empty until then. */
public class MapSection extends PlaceholderSection {
    public MapSection(ProfileSectionHost host) {
        super(host);
    }
}
