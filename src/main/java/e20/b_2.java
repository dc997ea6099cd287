package e20;

import org.greenrobot.eventbus.EventBus;

/** EventBus under its obfuscated name, handing on to the default bus. */
public final class b_2 {
    private static final b_2 DEFAULT = new b_2(EventBus.getDefault());

    private final EventBus bus;

    private b_2(EventBus bus) {
        this.bus = bus;
    }

    /** getDefault() */
    public static b_2 b() {
        return DEFAULT;
    }

    /** post(event) */
    public void g(Object event) {
        bus.post(event);
    }

    /** postSticky(event) */
    public void j(Object event) {
        bus.postSticky(event);
    }

    /** getStickyEvent(type) */
    public <T> T c(Class<T> type) {
        return bus.getStickyEvent(type);
    }
}
