package app.tweaks;

import app.orders.ui.TweakStore;

/** Hilt entry point to the tweak overrides, implemented by the application component. */
public interface TweakStoreEntryPoint {
    TweakStore tweakStore();
}
