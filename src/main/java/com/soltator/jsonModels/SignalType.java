/*
 * Holds one Name; Name lists the four UWP signal kinds.
 */
package com.soltator.jsonModels;

public class SignalType {
    public enum Name {
        UWP_GRAPE_LOOKUP, UWP_STYLE_LOOKUP, UWP_WINE_POS, UWP_WINE_PRICE
    }

    public Name name;
}
