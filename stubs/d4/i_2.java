// Stand-in for androidx.paging's PagedList under its obfuscated name (paging 2's internals, which the app's
// code inlines, are not on the class path): the items; f() contiguous, h() immutable, a/o add and remove
// a change callback.
package d4;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class i_2<T> extends AbstractList<T> {
    public interface Callback {
        void onChanged(int position, int count);
    }

    final List<T> items;
    final List<Callback> callbacks = new ArrayList<>();

    public i_2(List<? extends T> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public boolean f() {
        return true;
    }

    public boolean h() {
        return false;
    }

    public void a(List<T> previous, Callback callback) {
        callbacks.add(callback);
    }

    public void o(Callback callback) {
        callbacks.remove(callback);
    }
}
