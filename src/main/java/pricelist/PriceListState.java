package pricelist;

/** What the wine page's price list shows. */
public final class PriceListState {
}
