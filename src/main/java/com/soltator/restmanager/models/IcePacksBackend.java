/*
 * A merchant's ice pack prices, each with a bottles_ceiling bound.
 */
package com.soltator.restmanager.models;

import java.io.Serializable;
import java.util.List;

public class IcePacksBackend implements Serializable {
    public List<Price> prices;

    public static class Price implements Serializable {
        public int bottles_ceiling;
    }
}
