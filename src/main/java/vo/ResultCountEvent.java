package vo;

/** How many wines the explore search matched. */
public final class ResultCountEvent {
    public final int count;

    public ResultCountEvent(int count) {
        this.count = count;
    }
}
