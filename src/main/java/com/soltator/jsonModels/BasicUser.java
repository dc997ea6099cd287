package com.soltator.jsonModels;

import com.soltator.databasemanager.models.User;

/** A user as the user search returns it (id, alias, image). */
public class BasicUser extends User {
}
