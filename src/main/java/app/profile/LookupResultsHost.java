package app.profile;

import com.soltator.databasemanager.models.Country;
import com.soltator.databasemanager.models.Grape;
import com.soltator.databasemanager.models.WineStyle;
import com.soltator.restmanager.jsonModels.GrapeDeepdive;

import java.util.List;

/** A screen that shows the wines found for a country, grape or style. */
public interface LookupResultsHost {
    void showLookupResults(Country country, Grape grape, WineStyle wineStyle, GrapeDeepdive deepdive, List vintages);
}
