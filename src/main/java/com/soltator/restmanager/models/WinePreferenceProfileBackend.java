/*
 * A wine preference profile: the preferences listed as interested.
 */
package com.soltator.restmanager.models;

import java.util.List;

public class WinePreferenceProfileBackend {
    public List<UserWinePreferenceBackend> interested;
}
