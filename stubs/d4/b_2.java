// Stand-in for androidx.paging's diff task under its obfuscated name: off the main thread it compares the two
// snapshots, then on the main thread, when no newer list came, makes the new list current and reports the
// change (whole lists: removed, then inserted).
package d4;

import android.os.Handler;
import android.os.Looper;

public final class b_2<T> implements Runnable {
    final a_2<T> differ;
    final i_2<T> oldSnapshot;
    final i_2<T> newSnapshot;
    final int generation;
    final i_2<T> list;

    public b_2(a_2<T> differ, i_2<T> oldSnapshot, i_2<T> newSnapshot, int generation, i_2<T> list) {
        this.differ = differ;
        this.oldSnapshot = oldSnapshot;
        this.newSnapshot = newSnapshot;
        this.generation = generation;
        this.list = list;
    }

    @Override
    public void run() {
        boolean same = oldSnapshot.equals(newSnapshot);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (differ.g != generation) {
                return;
            }
            i_2<T> previous = differ.f;
            differ.e = list;
            differ.f = null;
            list.a(null, differ.h);
            if (!same) {
                differ.a.b(0, oldSnapshot.size());
                differ.a.a(0, newSnapshot.size());
            }
            differ.a(previous, list, null);
        });
    }
}
