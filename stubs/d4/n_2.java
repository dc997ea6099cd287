// Stand-in for androidx.paging's SnapshotPagedList under its obfuscated name: a frozen copy of a list.
package d4;

public final class n_2<T> extends i_2<T> {
    public n_2(i_2<T> list) {
        super(list.items);
    }

    @Override
    public boolean h() {
        return true;
    }
}
