// Stand-in for androidx.paging's AsyncPagedListDiffer under its obfuscated name (its fields are what the app's
// code reads): a the adapter's updates, b the diff executor, d contiguous lists, e the current list, f its
// snapshot while diffing, g the generation, h the change callback; a(...) reports a new current list.
package d4;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class a_2<T> {
    /** The adapter's updates: a inserted, b removed, c changed. */
    public static final class Updates {
        final RecyclerView.Adapter<?> adapter;

        Updates(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
        }

        public void a(int position, int count) {
            adapter.notifyItemRangeInserted(position, count);
        }

        public void b(int position, int count) {
            adapter.notifyItemRangeRemoved(position, count);
        }

        public void c(int position, int count) {
            adapter.notifyItemRangeChanged(position, count);
        }
    }

    public static final class Config {
        public final Executor a = Executors.newSingleThreadExecutor();
    }

    public final Updates a;
    public final Config b = new Config();
    public boolean d;
    public i_2<T> e;
    public i_2<T> f;
    public int g;
    public final i_2.Callback h;
    public Runnable listener;

    public a_2(RecyclerView.Adapter<?> adapter) {
        a = new Updates(adapter);
        h = a::c;
    }

    /** The current list; during a diff, its snapshot. */
    public i_2<T> current() {
        return e != null ? e : f;
    }

    public void a(i_2<T> previous, i_2<T> current, Runnable done) {
        if (listener != null) {
            listener.run();
        }
        if (done != null) {
            done.run();
        }
    }
}
