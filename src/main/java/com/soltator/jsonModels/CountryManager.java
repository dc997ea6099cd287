/*
 * Wraps one backend user under the field user.
 */
package com.soltator.jsonModels;

import com.soltator.restmanager.models.UserBackend;

public class CountryManager {
    public UserBackend user;
}
