package messages;

/** Posted when a purchase order was fetched anew, so screens showing it can refresh. */
public final class StylesTabAdapter {
    public final String purchaseId;

    public StylesTabAdapter(String purchaseId) {
        this.purchaseId = purchaseId;
    }
}
