/*
 * Plain JUnit checks for three order-screen helpers: how GridSpanSizeLookup spreads an incomplete
 * last row across the grid, which labels PageSource.displayLabelOf returns for some sources, and
 * the order CurrencyNameComparator gives currencies in English.
 */
package app.orders.ui;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class OrdersUiTest {
    @Test
    public void lastIncompleteRowSharesTheFullSpan() {
        GridAdapter<RecyclerView.ViewHolder> adapter = new GridAdapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) { return null; }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}
            @Override public int getItemCount() { return 8; }
        };
        adapter.columns = 3;
        // Three columns on a six-span grid give each cell 6 / 3 = 2 spans.
        adapter.spanCount = 6;
        GridSpanSizeLookup lookup = new GridSpanSizeLookup(adapter, 8);
        assertEquals(2, lookup.getSpanSize(0));
        assertEquals(2, lookup.getSpanSize(5));
        // With 8 items in rows of 3, the rows hold items 0–2, 3–5 and 6–7. The last row has two
        // items, which share the 6 spans at 3 each.
        assertEquals(3, lookup.getSpanSize(6));
        // Given a count of 6, the lookup sees no short last row, so item 6 keeps the normal 2
        // spans.
        assertEquals(2, new GridSpanSizeLookup(adapter, 6).getSpanSize(6));
    }

    @Test
    public void someSourcesShowAnotherLabel() {
        // null gives "Unknown" with a capital letter, while UNKNOWN gives "unknown", so the two
        // cases are handled apart.
        assertEquals("Unknown", PageSource.displayLabelOf(null));
        assertEquals("unknown", PageSource.displayLabelOf(PageSource.UNKNOWN));
        assertEquals("Top Lists", PageSource.displayLabelOf(PageSource.TOPLIST_VC));
        assertEquals("Cart - Upselling", PageSource.displayLabelOf(PageSource.SINGLE_CART));
        assertEquals("Scan-WLS", PageSource.displayLabelOf(PageSource.SCAN_WLS));
    }

    @Test
    public void currenciesSortByDisplayName() {
        List<Currency> currencies = new ArrayList<>(Arrays.asList(
                Currency.getInstance("USD"), Currency.getInstance("DKK"), Currency.getInstance("EUR")));
        // The English display names are Danish Krone, Euro and US Dollar, which puts DKK, EUR, USD
        // in that order.
        currencies.sort(new CurrencyNameComparator(Locale.ENGLISH));
        assertEquals(Arrays.asList(Currency.getInstance("DKK"), Currency.getInstance("EUR"), Currency.getInstance("USD")), currencies);
    }
}
