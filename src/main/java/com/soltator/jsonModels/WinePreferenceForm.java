/*
 * Holds the list of basic wine-type preferences.
 */
package com.soltator.jsonModels;

import com.soltator.restmanager.models.UserWinePreferenceBasicBackend;
import java.util.List;

public class WinePreferenceForm {
    public List<UserWinePreferenceBasicBackend> wineTypes;
}
