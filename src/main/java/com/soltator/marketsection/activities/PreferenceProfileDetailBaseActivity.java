/*
 * Abstract base that adds nothing to ProfileBaseActivity and gives its subclasses a shared named
 * parent.
 */
package com.soltator.marketsection.activities;

import app.ui.ProfileBaseActivity;

public abstract class PreferenceProfileDetailBaseActivity extends ProfileBaseActivity {}
