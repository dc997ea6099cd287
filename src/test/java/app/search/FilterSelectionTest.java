/*
 * Checks that a FilterSelection takes its category from its FilterKind, with LOCATION getting
 * none. It also checks that equality and hash code depend on kind and value but not on the boolean
 * third argument.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import filters.FilterCategory;
import filtertypes.FilterKind;

/** The wine list's filter selections: the category each kind is listed under, and which selections are the same. */
public class FilterSelectionTest {
    @Test
    public void eachKindIsListedUnderItsCategory() {
        assertEquals(FilterCategory.COUNTRY, new FilterSelection(FilterKind.COUNTRY, "fr", true).category);
        assertEquals(FilterCategory.PAIRING, new FilterSelection(FilterKind.FOOD, "beef", true).category);
        assertEquals(FilterCategory.TYPE, new FilterSelection(FilterKind.WINE_TYPE, "red", true).category);
        assertEquals(FilterCategory.VINTAGE, new FilterSelection(FilterKind.VINTAGE, "2015", true).category);
        // A LOCATION selection gets a null category, so any grouping by category meets null for
        // it.
        assertNull(new FilterSelection(FilterKind.LOCATION, "Stockholm", true).category);
    }

    @Test
    public void aSelectionIsTheSameWhateverItsStateButNotAcrossKinds() {
        FilterSelection enabled = new FilterSelection(FilterKind.GRAPE, "Merlot", true);
        FilterSelection disabled = new FilterSelection(FilterKind.GRAPE, "Merlot", false);
        assertEquals(enabled, disabled);
        assertEquals(enabled.hashCode(), disabled.hashCode());
        // The same value "Merlot" under STYLE instead of GRAPE must differ, so the kind takes part
        // in equality.
        assertNotEquals(enabled, new FilterSelection(FilterKind.STYLE, "Merlot", true));
    }
}
