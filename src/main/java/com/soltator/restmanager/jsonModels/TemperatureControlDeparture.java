/*
 * A model type with no fields or methods of its own.
 */
package com.soltator.restmanager.jsonModels;

public class TemperatureControlDeparture {
}
