package app.events;

import java.io.File;

import app.camera.ScanType;

/** Text read from a scanned label photo; text is null when recognition was off or failed. */
public final class OcrResultEvent {
    public final File file;
    public final long localLabelId;
    public final ScanType scanType;
    public final String text;

    public OcrResultEvent(File file, long localLabelId, ScanType scanType, String text) {
        this.file = file;
        this.localLabelId = localLabelId;
        this.scanType = scanType;
        this.text = text;
    }
}
