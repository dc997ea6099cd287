package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import filters.FilterCategory;
import filtering.FilterType;

/** The wine list's filter selections: the category each kind is listed under, and which selections are the same. */
public class FilterSelectionTest {
    @Test
    public void eachKindIsListedUnderItsCategory() {
        assertEquals(FilterCategory.COUNTRY, new FilterSelection(FilterType.COUNTRY, "fr", true).category);
        assertEquals(FilterCategory.PAIRING, new FilterSelection(FilterType.FOOD, "beef", true).category);
        assertEquals(FilterCategory.TYPE, new FilterSelection(FilterType.WINE_TYPE, "red", true).category);
        assertEquals(FilterCategory.VINTAGE, new FilterSelection(FilterType.VINTAGE, "2015", true).category);
        assertNull(new FilterSelection(FilterType.LOCATION, "Stockholm", true).category);
    }

    @Test
    public void aSelectionIsTheSameWhateverItsStateButNotAcrossKinds() {
        FilterSelection enabled = new FilterSelection(FilterType.GRAPE, "Merlot", true);
        FilterSelection disabled = new FilterSelection(FilterType.GRAPE, "Merlot", false);
        assertEquals(enabled, disabled);
        assertEquals(enabled.hashCode(), disabled.hashCode());
        assertNotEquals(enabled, new FilterSelection(FilterType.STYLE, "Merlot", true));
    }
}
