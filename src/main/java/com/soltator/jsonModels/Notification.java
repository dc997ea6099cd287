package com.soltator.jsonModels;

public class Notification {
    private boolean deliverDevice;

    public boolean isDeliverDevice() {
        return deliverDevice;
    }
}
