/*
 * Filters for building a mixed case: style, bottle and case price limits, offers only, minimum
 * rating, merchant, and lists of types, countries, grapes and regions. Boxed types let each one be
 * null.
 */
package com.soltator.restmanager.jsonModels;

import com.soltator.jsonModels.GrapeFilter;
import java.io.Serializable;
import java.util.List;

public class CaseParameters implements Serializable {
    public Long wineStyleId;
    public Integer minBottlePrice;
    public Integer maxCasePrice;
    public Boolean offersOnly;
    public Float minRating;
    public Long merchantId;
    public List<Long> wineTypeIds;
    public List<String> countryCodes;
    public List<Long> grapeIds;
    public GrapeFilter grapeFilter;
    public List<Long> regionIds;
}
