package com.soltator;

import android.app.Application;

/** The application: the manifest names it, and the code reaches it through {@link #instance}. */
public class CoreApplication extends Application {
    public static CoreApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
