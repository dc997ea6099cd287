/*
 * Supplies a single loading row to a list: the row exists while the loading flag is true and is
 * absent otherwise. setLoading changes the flag and calls show(0) or hide(0) from the base
 * adapter. getCount reports the row from the same flag, and createHolder inflates the row view,
 * which has nothing to bind.
 */
package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicBoolean;

import soltator.web.app.R;

public final class ExploreLoadingAdapter extends adapters.ProfileBaseAdapter<RecyclerView.ViewHolder> {
    public final AtomicBoolean loading;
    public final Context context;

    public ExploreLoadingAdapter(adapters.ProfileAdapterConfig config, Context context) {
        super(config);
        this.loading = new AtomicBoolean(false);
        this.context = context;
    }

    /**
     * Synchronized plus compareAndSet makes repeated calls with the same value no-ops, so
     * setLoading(true) twice runs show(0) once. The flag changes before show or hide runs, so
     * getCount already reports the new count when they are called.
     */
    public synchronized void setLoading(boolean value) {
        if (value) {
            if (this.loading.compareAndSet(false, true)) {
                show(0);
            }
        }
        else {
            if (this.loading.compareAndSet(true, false)) {
                hide(0);
            }
        }
    }

    @Override
    public int getCount() {
        return loading.get() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent) {
        return new LoadingViewHolder(LayoutInflater.from(context).inflate(R.layout.explore_results_loading, parent, false));
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        // Intentionally left blank.
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
