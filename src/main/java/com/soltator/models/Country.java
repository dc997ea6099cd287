/*
 * A model type with no fields or methods of its own.
 */
package com.soltator.models;

public class Country {
}
