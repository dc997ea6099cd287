/*
 * Checks FeedFilterPredicate's two forms. Built with a merchant list and mode 0, it keeps
 * merchants whose id is in the list. Built with a string and mode 1, it matches search entries by
 * type label or tags.
 */
package app.profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.soltator.databasemanager.models.Merchant;

import java.util.Arrays;
import java.util.List;

import app.search.SearchIndex;

import org.junit.Test;

/** Filtering merchants against a list, and search entries by their type label or tags. */
public class FeedFilterPredicateTest {
    /**
     * A null label leaves the entry's type null rather than making a Type.
     */
    private static SearchIndex.Entry entry(String label, String... tags) {
        SearchIndex.Entry e = new SearchIndex.Entry();
        e.type = label == null ? null : new SearchIndex.Type(label);
        e.tags = tags;
        return e;
    }

    @Test
    public void merchantsOfTheListAreKeptBySameId() {
        List<Merchant> shown = Arrays.asList(new Merchant(1L, "A", "us", 3, null), new Merchant(2L, "B", "us", 3, null));
        List<Merchant> all = Arrays.asList(new Merchant(2L, "B again", "us", 3, null), new Merchant(3L, "C", "us", 3, null));
        FeedFilterPredicate inList = new FeedFilterPredicate(shown, 0);
        // Merchants match by id: "B again" is kept because id 2 is in the list, even though its
        // name differs.
        assertTrue(inList.test(all.get(0)));
        assertFalse(inList.test(all.get(1)));
    }

    @Test
    public void entriesMatchByLabelOrTagsAndNeedBoth() {
        FeedFilterPredicate red = new FeedFilterPredicate("red", 1);
        // "red" matches the label "Red wine", so the label is compared without case. A tag can
        // match instead of the label.
        assertTrue(red.test(entry("Red wine")));
        assertTrue(red.test(entry("Winery", "dry", "red")));
        assertFalse(red.test(entry("Winery", "white")));
        // A match needs both a type and tags: a red tag with no type fails, and so does a matching
        // label with null tags.
        assertFalse(red.test(entry(null, "red")));
        assertFalse(red.test(entry("Red", (String[]) null)));
        // "Red" fails against the same label that "red" matched, so the query is used as given
        // while the label is lowered.
        assertFalse(new FeedFilterPredicate("Red", 1).test(entry("Red wine")));
    }
}
