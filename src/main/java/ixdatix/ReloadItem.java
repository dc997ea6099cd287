package ixdatix;

/** The retry row of the wine club management list. */
public class ReloadItem {
    public final Object host;

    public ReloadItem(Object host) {
        this.host = host;
    }
}
