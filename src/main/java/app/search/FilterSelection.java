/*
 * Records one filter choice: its kind, display name, an enabled flag, a selected flag and a
 * category derived from the kind in the constructor. equals and hashCode use only the kind and the
 * name, so the two flags and the category can change without affecting set or map lookups. clone
 * gives a shallow field copy.
 */
package app.search;

import filters.FilterCategory;

import filtertypes.FilterKind;

import java.io.Serializable;

public final class FilterSelection implements Serializable, Cloneable {
    public FilterKind filterType;
    public String name;
    public boolean enabled;
    public FilterCategory category;
    public boolean selected;



    public FilterSelection(FilterKind filterKind, String name, boolean enabled) {
        this.filterType = filterKind;
        this.name = name;
        this.enabled = enabled;
        // Maps by the enum's declaration position, so reordering FilterKind constants changes the
        // result. Positions 0 and 8, and any above 12, leave category null, and a null filterKind
        // throws NullPointerException here.
        switch (filterKind.ordinal()) {
            case 1:
                this.category = FilterCategory.COUNTRY;
                break;
            case 2:
                this.category = FilterCategory.GRAPE;
                break;
            case 3:
                this.category = FilterCategory.PAIRING;
                break;
            case 4:
                this.category = FilterCategory.TYPE;
                break;
            case 5:
                this.category = FilterCategory.STYLE;
                break;
            case 6:
                this.category = FilterCategory.REGION;
                break;
            case 7:
                this.category = FilterCategory.BOTTLE_SIZE;
                break;
            case 9:
                this.category = FilterCategory.VINTAGE;
                break;
            case 10:
            case 11:
            case 12:
                this.category = FilterCategory.SPECIAL;
                break;
        }
    }

    /**
     * Object.clone copies field values, so the clone shares the same kind, name and category
     * references.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || FilterSelection.class != o.getClass()) {
            return false;
        }
        FilterSelection f = (FilterSelection)o;
        // Two selections that differ only in enabled, selected or category compare equal and hash
        // alike.
        return this.filterType == f.filterType && (this.name != null ? this.name.equals(f.name) : f.name == null);
    }

    @Override
    public final int hashCode() {
        int hash = this.filterType != null ? this.filterType.hashCode() : 0;
        return 31 * hash + (this.name != null ? this.name.hashCode() : 0);
    }
}
