/*
 * Maps each facet value, as a string key, to its count.
 */
package com.soltator.restmanager.models;

import java.util.HashMap;

public class Facet extends HashMap<String, Integer> {
}
