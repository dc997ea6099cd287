package app.orders.ui;

import com.soltator.retrofit.SoltatorGoRestInterface;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import app.search.SearchFilters;
import locale.LocaleUtils;

/** One page of explore results for the explorer's filters, fetched from the explore endpoint. */
public final class ExploreSearchService {
    /** The order the results come in: the field and its direction (asc or desc). */
    public static final class SortData {
        public String orderBy;
        public String order;
    }

    private ExploreSearchService() {
    }

    /** Years narrow the results to the range from the earliest to the latest year given. */
    @SuppressWarnings("unchecked")
    public static retrofit2.Response search(SoltatorGoRestInterface api, int offset, int limit, SearchFilters filters,
            List styles, List regions, List types, List countries, List grapes, List foods, List years,
            Boolean wsa, Integer wsaYear, Boolean natural, List bottleSizes, SortData sort) throws IOException {
        Integer minYear = years == null || years.isEmpty() ? null : (Integer) ((Number) Collections.min(years)).intValue();
        Integer maxYear = years == null || years.isEmpty() ? null : (Integer) ((Number) Collections.max(years)).intValue();
        return api.explore(offset, limit, styles, types, countries, grapes, foods, regions, filters.merchantIds, null,
                filters.vintageIds, null, null, filters.minPrice, filters.maxPrice, LocaleUtils.getCountryCode(),
                null, filters.minRating, null, null, minYear, maxYear,
                sort != null ? sort.orderBy : null, sort != null ? sort.order : null, null, null, null,
                LocaleUtils.getLanguage(), filters.availabilityType, null, null, null, null, filters.query,
                bottleSizes, null, false, null, null, null, false, null,
                filters.currency != null ? filters.currency.getCurrencyCode() : null).execute();
    }
}
