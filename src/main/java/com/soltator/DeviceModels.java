package com.soltator;

/** Device models (matched as substrings of Build.MODEL) whose camera runs in the landscape camera screen. */
public final class DeviceModels {
    public static final String[] landscapeModels = {};
}
