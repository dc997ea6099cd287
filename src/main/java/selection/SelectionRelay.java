package selection;

import sheets.SheetHelper;

/** Hands a picked option on to its host. */
public final class SelectionRelay {
    public final SheetHelper.SheetListener host;

    public SelectionRelay(SheetHelper.SheetListener host) {
        this.host = host;
    }
}
