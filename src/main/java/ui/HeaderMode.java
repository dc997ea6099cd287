package ui;

/** How much of an order the order header shows: everything, or a summary line. */
public enum HeaderMode {
    FULL,
    COMPACT
}
