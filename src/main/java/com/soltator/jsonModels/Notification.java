package com.soltator.jsonModels;

/** One of the user's notification settings: which notifications, and whether they reach this device. */
public class Notification {
    private long id;
    private String name;
    private boolean deliverDevice;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isDeliverDevice() {
        return deliverDevice;
    }

    public void setDeliverDevice(boolean deliverDevice) {
        this.deliverDevice = deliverDevice;
    }
}
