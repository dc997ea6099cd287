/*
 * A weighted preference for one object with an object type; the two-argument constructor leaves
 * objectTypeId null.
 */
package com.soltator.restmanager.models;

import com.soltator.databasemanager.models.ObjectTypeId;

public class UserWinePreferenceBasicBackend {
    public long objectId;
    public ObjectTypeId objectTypeId;
    public float weight;

    public UserWinePreferenceBasicBackend() {
    }

    public UserWinePreferenceBasicBackend(long objectId, float weight) {
        this.objectId = objectId;
        this.weight = weight;
    }
}
