package com.soltator.activities;

/** The scan screen held in landscape, for device models whose camera only works that way. */
public class CaptureCameraActivity_Land extends CaptureCameraActivity {
}
