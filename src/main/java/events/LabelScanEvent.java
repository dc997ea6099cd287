package events;

import com.soltator.databasemanager.models.LabelScan;

import java.util.List;

/** Posted when label scans changed (uploaded or recognised). */
public final class LabelScanEvent {
    public final List<LabelScan> labelScans;

    public LabelScanEvent(List<LabelScan> labelScans) {
        this.labelScans = labelScans;
    }
}
