package com.soltator.activities;

import app.tweaks.TweakStoreEntryPoint;

import dagger.hilt.android.EntryPointAccessors;

/** Hilt's base for OverrideTweaksActivity: BaseActivity's fields, then the tweak store. */
public abstract class Hilt_OverrideTweaksActivity extends BaseActivity {
    @Override
    protected void inject() {
        super.inject();
        ((OverrideTweaksActivity) this).tweaksUseCase =
                EntryPointAccessors.fromApplication(getApplicationContext(), TweakStoreEntryPoint.class).tweakStore();
    }
}
