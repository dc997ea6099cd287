package sections;

/** A detail page's section that the page fills; empty until then. */
public class SpacerSection extends PlaceholderSection {
    public SpacerSection(ProfileSectionHost host) {
        super(host);
    }
}
