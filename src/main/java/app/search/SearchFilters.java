/*
 * Holds search filter values as plain public fields with no logic: PairF ranges, id lists,
 * currency and price bounds, a rating floor, a vintage year, a query and a hasFilter flag. The
 * boxed fields can be null, unlike hasFilter. Java serialization writes every non-null field, so
 * their types need to be serializable too.
 */
package app.search;

import com.soltator.databasemanager.othermodels.PriceAvailabilityType;
import com.soltator.models.PairF;

import java.io.Serializable;
import java.util.Currency;
import java.util.List;

public final class SearchFilters implements Serializable {
    public PairF alcoholRange;
    public PairF acidity;
    public PairF fizziness;
    public PairF intensity;
    public PairF sweetness;
    public PairF tannin;
    public PriceAvailabilityType availabilityType;
    public Boolean vcOnly;

    public List<Long> countryIds;
    public List<Long> merchantIds;
    public Currency currency;
    public Float minPrice;
    public Float maxPrice;
    public Float minRating;
    public boolean hasFilter;
    public PairF ratingRange;
    public PairF priceRange;
    public PairF volumeRange;
    public List<Long> vintageIds;
    public Integer vintageYear;
    public String query;
}
