/*
 * One ranking entry holding a backend user.
 */
package com.soltator.jsonModels;

import com.soltator.restmanager.models.UserBackend;

public class Rank {
    public UserBackend user;
}
