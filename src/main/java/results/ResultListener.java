package results;

/** Told that the work succeeded. */
public interface ResultListener {
    void onSuccess();
}
