/*
 * A highlight of a vintage: its id and a highlight type string.
 */
package com.soltator.restmanager.models;

public class WineHighlightBackend {
    public long vintage_id;
    public String highlight_type;
}
