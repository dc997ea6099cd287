/*
 * Holds the view type of the discover list's header row and an item for it whose title is null.
 */
package sections;

import adapters.SectionAdapter;

/** The discover list's header row. */
public final class DiscoverHeader {
    public static final int VIEW_TYPE = 0;

    private DiscoverHeader() {
    }

    public static final class Item implements SectionAdapter.Item {
        @Override
        public String getTitle() {
            return null;
        }
    }
}
