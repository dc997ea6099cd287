package com.soltator.activities;

/** Hilt's injector for BaseActivity's fields, implemented by the activity component. */
public interface BaseActivityInjector {
    void injectBaseActivity(BaseActivity activity);
}
