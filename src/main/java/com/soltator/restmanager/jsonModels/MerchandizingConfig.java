/*
 * A campaign's placement: its campaign id and a location whose section is one of four slots, top
 * or above, in or below the super cards.
 */
package com.soltator.restmanager.jsonModels;

import java.io.Serializable;

public class MerchandizingConfig implements Serializable {
    public enum Section {
        TOP, ABOVE_SUPERCARDS, IN_SUPERCARDS, BELOW_SUPERCARDS
    }

    public long campaignId;
    public Location location;

    public static class Location implements Serializable {
        private Section section;

        public Section getSection() {
            return section;
        }
    }
}
