/*
 * Puts two counting view models into the map field a of an m1_2 object and calls its a() method.
 * The test expects each model's onCleared to have run exactly once and the map to be empty
 * afterwards.
 */
package androidx.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ViewModelStoreTest {
    static final class Counted extends ViewModel {
        /**
         * Incremented on each onCleared call, so a value of 1 means cleared exactly once.
         */
        int cleared;

        @Override
        protected void onCleared() {
            cleared++;
        }
    }

    @Test
    public void clearsEachViewModelThenDropsThem() {
        m1_2 store = new m1_2();
        Counted first = new Counted();
        Counted second = new Counted();
        store.a.put("first", first);
        store.a.put("second", second);
        store.a();
        assertEquals(1, first.cleared);
        assertEquals(1, second.cleared);
        assertTrue(store.a.isEmpty());
    }
}
