/*
 * An immutable triple of a wine type, a float ratio and a type string, all set once by the
 * constructor and read through getters; nothing here checks the ratio's range.
 */
package com.soltator.models;

import com.soltator.databasemanager.othermodels.WineType;

public class WineTypeRatioModel {
    private final WineType wineType;
    private final float ratio;
    private final String type;

    public WineTypeRatioModel(WineType wineType, float ratio, String type) {
        this.wineType = wineType;
        this.ratio = ratio;
        this.type = type;
    }

    public WineType getWineType() {
        return wineType;
    }

    public float getRatio() {
        return ratio;
    }

    public String getType() {
        return type;
    }
}
