package app.events;

import java.io.File;

/** A label photo was stored with its records. */
public final class ScanImageSavedEvent {
    public final long localLabelId;
    public final File file;

    public ScanImageSavedEvent(long localLabelId, File file) {
        this.localLabelId = localLabelId;
        this.file = file;
    }
}
