package sections;

/** A detail page's section that the page fills; empty until then. */
public class FooterSection extends PlaceholderSection {
    public FooterSection(ProfileSectionHost host) {
        super(host);
    }
}
