/*
 * A taste characteristics model with no fields of its own.
 */
package com.soltator.jsonModels;

public class TasteCharacteristics {
}
