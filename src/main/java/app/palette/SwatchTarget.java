package app.palette;

/** Which colour of a bitmap: its vibrant (primary) or its muted (secondary) one. */
public enum SwatchTarget {
    PRIMARY,
    SECONDARY
}
