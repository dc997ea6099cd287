package events;

import com.soltator.databasemanager.models.Vintage;

import java.util.List;

/** The wines found for a grape, style or country lookup of the screen of sourceClass. */
public final class GrapeStyleLookupEvent {
    public final Class sourceClass;
    public final List<Vintage> vintages;
    public final List<Long> styleIds;
    public final List<String> countryCodes;
    public final List<Long> grapeIds;

    public GrapeStyleLookupEvent(Class sourceClass, List<Vintage> vintages, List<Long> styleIds, List<String> countryCodes, List<Long> grapeIds) {
        this.sourceClass = sourceClass;
        this.vintages = vintages;
        this.styleIds = styleIds;
        this.countryCodes = countryCodes;
        this.grapeIds = grapeIds;
    }
}
