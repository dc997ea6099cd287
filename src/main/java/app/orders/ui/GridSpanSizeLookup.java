package app.orders.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GridAdapter adapter;
    public final int i;

    /**
     * Instantiates a new span size lookup.
     *
     * @param adapter the adapter
     * @param i       the item count
     */
    public GridSpanSizeLookup(final GridAdapter adapter, final int i) {
        super();
        this.adapter = adapter;
        this.i = i;
    }

    /**
     * Positions before the row holding index i get spanCount / columns. Later positions share
     * spanCount over i minus that row's start. For example, with columns 3, spanCount 6 and i 8,
     * the row starts at 6 and the two trailing items get 3 each.
     */
    @Override
    public final int getSpanSize(final int p) {

        int slotSize;
        final int p_pos = i;
        final int slotPosition = p_pos / adapter.columns;
        final int groupSlotStart = adapter.columns * slotPosition;

        // items of the last, incomplete row share the full span width
        if (p > groupSlotStart - 1) {
            final int maxGroupSize = p_pos - groupSlotStart;

            if (maxGroupSize > 0) {
                slotSize = adapter.spanCount / maxGroupSize;
            } else {
                slotSize = adapter.spanCount / adapter.columns;
            }
        } else {
            slotSize = adapter.spanCount / adapter.columns;
        }

        return slotSize;
    }
}
