/*
 * A basic wine preference with its source and typeOf added.
 */
package com.soltator.restmanager.models;

import com.soltator.databasemanager.models.Source;
import com.soltator.databasemanager.models.TypeOf;

public class UserWinePreferenceBackend extends UserWinePreferenceBasicBackend {
    public Source source;
    public TypeOf typeOf;
}
