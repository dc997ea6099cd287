// Stand-in for the Compose runtime's ParcelableSnapshotMutableState (the runtime is not usable in this
// build): holds the value (app/util/AppUtils).
package androidx.compose.runtime;

import g0.k1_2;
import g0.q2_2;

public class ParcelableSnapshotMutableState<T> implements k1_2 {
    private Object value;

    public ParcelableSnapshotMutableState(T value, q2_2 policy) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }
}
