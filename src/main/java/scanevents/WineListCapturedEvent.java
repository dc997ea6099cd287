/*
 * Carries a stored wine list photo, with whether it came from the camera and whether the flash was
 * on.
 */
package scanevents;

import java.io.File;

/** A wine list was photographed and stored. */
public final class WineListCapturedEvent {
    public final File image;
    public final boolean fromCamera;
    public final boolean flash;

    public WineListCapturedEvent(File image, boolean fromCamera, boolean flash) {
        this.image = image;
        this.fromCamera = fromCamera;
        this.flash = flash;
    }
}
