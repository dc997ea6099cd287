/*
 * Carries a stored label photo, with whether the camera took it and whether the flash was on.
 */
package scanevents;

import java.io.File;

/** A label was photographed and stored. */
public final class ScanCapturedEvent {
    public final File image;
    public final boolean fromCamera;
    public final boolean flash;

    public ScanCapturedEvent(File image, boolean fromCamera, boolean flash) {
        this.image = image;
        this.fromCamera = fromCamera;
        this.flash = flash;
    }
}
