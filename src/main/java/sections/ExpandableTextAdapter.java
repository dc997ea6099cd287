package sections;

/** A detail page's description, shown whole or folded; empty until the page gives it text. */
public class ExpandableTextAdapter extends PlaceholderSection {
    public boolean expanded;

    public ExpandableTextAdapter(ProfileSectionHost host, boolean expanded) {
        super(host);
        this.expanded = expanded;
    }
}
