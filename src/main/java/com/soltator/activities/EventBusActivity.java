package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

/** A screen that posts to the app's event bus. */
public abstract class EventBusActivity extends AppCompatActivity {
    public final EventBus eventBus = EventBus.getDefault();
}
