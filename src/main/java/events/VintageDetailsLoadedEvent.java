package events;

/** The wine page's details finished loading, for the vintage with this id. */
public class VintageDetailsLoadedEvent {
    public final Long vintageId;

    public VintageDetailsLoadedEvent(Long vintageId) {
        this.vintageId = vintageId;
    }
}
