/*
 * Describes one explore lookup: the constructor puts at most one grape id, style id and country
 * code in their lists, plus an optional merchant, with paging by offset and limit (20 by default).
 * sourceClass names the asking screen so the loader's events can be told apart.
 */
package searchparams;

import com.soltator.databasemanager.models.Country;
import com.soltator.databasemanager.models.Grape;
import com.soltator.databasemanager.models.WineStyle;

import java.util.ArrayList;
import java.util.List;

/** A lookup of the wines of a grape, style or country (at a merchant when given), for the screen of sourceClass. */
public final class SearchParams {
    public final List<Long> grapeIds = new ArrayList<>();
    public final List<Long> styleIds = new ArrayList<>();
    public final List<String> countryCodes = new ArrayList<>();
    public final Long merchantId;
    public final Class sourceClass;
    public int offset;
    public int limit = 20;
    public int searchAll;
    public boolean fromCache = true;
    public boolean showFilters = true;

    /**
     * A null grape, style or country leaves its list empty.
     */
    public SearchParams(Grape grape, WineStyle wineStyle, Country country, Long merchantId, Class sourceClass) {
        this.merchantId = merchantId;
        this.sourceClass = sourceClass;
        if (grape != null) {
            grapeIds.add(grape.getId());
        }
        if (wineStyle != null) {
            styleIds.add(wineStyle.getId());
        }
        if (country != null) {
            countryCodes.add(country.getCode());
        }
    }

    /**
     * The same lookup with no merchant.
     */
    public SearchParams(Grape grape, WineStyle wineStyle, Country country, Class sourceClass) {
        this(grape, wineStyle, country, null, sourceClass);
    }
}
