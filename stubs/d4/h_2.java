// Stand-in for androidx.paging's PageResult under its obfuscated name: a loaded page, its position and items.
package d4;

import java.util.List;

public final class h_2<T> {
    public final int a;
    public final List<T> b;

    public h_2(int position, List<T> items) {
        a = position;
        b = items;
    }
}
