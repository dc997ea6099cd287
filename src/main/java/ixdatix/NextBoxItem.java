package ixdatix;

/** The next box row of the wine club management list; skipping can be revoked. */
public class NextBoxItem {
    public final Object host;

    public NextBoxItem(Object host) {
        this.host = host;
    }
}
