/*
 * A wine search hit: wine and winery names, wine type and label image URI.
 */
package com.soltator.restmanager.jsonModels;

import android.net.Uri;
import com.soltator.databasemanager.othermodels.WineType;

public class SearchWines {
    public String wine_name;
    public String winery_name;
    public WineType wine_type;
    public Uri wine_label;
}
