package feed;

/** Maps a list's adapter positions to item positions past its header rows. */
public final class PositionHelper {
    public int headerCount;

    public int toItemPosition(int adapterPosition) {
        return adapterPosition - headerCount;
    }
}
