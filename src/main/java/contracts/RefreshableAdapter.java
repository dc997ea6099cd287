package contracts;

/** A list part that can load its rows again. */
public interface RefreshableAdapter {
    void refresh();
}
