package adapters;

/** The club management list's sections; their actions go to the listener (the management screen). */
public final class IxdaTixManageAdapter {
    private IxdaTixManageAdapter() {
    }

    public interface Listener {
    }
}
