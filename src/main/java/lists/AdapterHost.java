package lists;

import androidx.recyclerview.widget.RecyclerView;

/** A list's adapter, refreshed by androidx.activity.b_2 14 once its data changed. */
public class AdapterHost {
    public final RecyclerView.Adapter<?> adapter;

    public AdapterHost(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }
}
