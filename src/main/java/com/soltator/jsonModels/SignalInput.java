/*
 * Pairs a SignalType.Name with the id of the object it concerns.
 */
package com.soltator.jsonModels;

public class SignalInput {
    public SignalType.Name type;
    public long objectId;

    public SignalInput(SignalType.Name type, long objectId) {
        this.type = type;
        this.objectId = objectId;
    }
}
