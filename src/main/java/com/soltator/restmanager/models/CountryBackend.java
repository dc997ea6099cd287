/*
 * A country as the countries call answers it, adding nothing to Country.
 */
package com.soltator.restmanager.models;

import com.soltator.databasemanager.models.Country;

public class CountryBackend extends Country {
}
