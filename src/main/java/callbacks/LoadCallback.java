package callbacks;

/** What a market section's load ends in: the rows it loaded (a list given first stands for its elements), or an error. */
public interface LoadCallback {
    void onLoaded(Object... items);

    void onError();
}
