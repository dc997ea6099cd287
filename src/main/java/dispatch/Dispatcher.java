package dispatch;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each value it gets to its listeners (androidx.lifecycle.p_2 0 feeds it a LiveData's values). */
public final class Dispatcher {
    public interface Listener {
        void onValue(Object value);
    }

    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void dispatch(Object value) {
        for (Listener listener : listeners) {
            listener.onValue(value);
        }
    }
}
