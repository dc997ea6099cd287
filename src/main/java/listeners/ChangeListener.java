package listeners;

/** Hears that what it watches changed. */
public interface ChangeListener {
    void onChanged();
}
