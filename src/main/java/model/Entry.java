/*
 * Holds a key and a value fixed at construction, either of which may be null.
 */
package model;

/** A keyed value. */
public class Entry {
    public final Object key;
    public final Object value;

    public Entry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
