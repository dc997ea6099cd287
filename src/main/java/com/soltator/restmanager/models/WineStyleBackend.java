/*
 * A wine style as the API answers it, adding nothing to WineStyle.
 */
package com.soltator.restmanager.models;

import com.soltator.databasemanager.models.WineStyle;

public class WineStyleBackend extends WineStyle {
}
