/*
 * A grape's deep-dive record, of which only an int color is modelled.
 */
package com.soltator.restmanager.jsonModels;

public class GrapeDeepdive {
    public int color;
}
