package wines;

/** A screen over a list of wines, one picked by id; each screen opens its own selection. */
public abstract class WineListScreen {
    public long wineId;

    public abstract void openSelection();
}
