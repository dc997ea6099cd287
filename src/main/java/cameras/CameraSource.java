/*
 * Reports the device's camera count and, for a camera index below that count, whether it faces
 * front. Any other facing is reported as back.
 */
package cameras;

import android.hardware.Camera;

/** The device's cameras and which way each faces. */
public class CameraSource {
    public enum Facing {
        FACING_BACK, FACING_FRONT
    }

    public int getCount() {
        return Camera.getNumberOfCameras();
    }

    public Facing getFacing(int index) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(index, info);
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? Facing.FACING_FRONT : Facing.FACING_BACK;
    }
}
