package app.market.sections;

import androidx.recyclerview.widget.RecyclerView;

/** A loaded band's list adapter (and what else the load gave, if anything). */
public final class SectionResult {
    public final RecyclerView.Adapter<?> adapter;
    public final Object extra;

    public SectionResult(RecyclerView.Adapter<?> adapter, Object extra) {
        this.adapter = adapter;
        this.extra = extra;
    }
}
