/*
 * Holds the filters the search suggestions are narrowed by: a query, an "all" flag and five lists
 * of picked values. updateFilters overwrites all of them at once, copying each given list into the
 * view's own final list.
 */
package search;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;

/** The search suggestions, narrowed by the picked types, countries, regions, grapes and styles. */
public class SearchSuggestionsView implements SuggestionToggle.Listener {
    public final Analytics tracker = Analytics.getInstance();
    public String query;
    public final List<String> selectedTypes = new ArrayList<>();
    public final List<String> selectedCountries = new ArrayList<>();
    public final List<String> selectedRegions = new ArrayList<>();
    public final List<String> selectedGrapes = new ArrayList<>();
    public final List<String> selectedStyles = new ArrayList<>();
    public boolean all;

    /** Keeps the filters the suggestions are asked with. */
    public void updateFilters(boolean all, String query, List<String> types, List<String> countries, List<String> regions,
            List<String> grapes, List<String> styles) {
        this.all = all;
        this.query = query;
        replaceWith(selectedTypes, types);
        replaceWith(selectedCountries, countries);
        replaceWith(selectedRegions, regions);
        replaceWith(selectedGrapes, grapes);
        replaceWith(selectedStyles, styles);
    }

    /**
     * Empties target and refills it from source, so a null source leaves the target empty rather
     * than keeping old picks.
     */
    private static void replaceWith(List<String> target, List<String> source) {
        // Passing the view's own list back in returns early, because clearing target first would
        // also empty the source and lose the values.
        if (target == source) {
            return;
        }
        target.clear();
        if (source != null) {
            target.addAll(source);
        }
    }
}
