package app.camera.driver;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for the camera device and its driver (a device: there is none here). It offers a fixed
 * list of picture sizes and takes a picture by drawing {@link #scene}, what the lens sees, scaled to
 * the picture size (mid grey when nothing is set), and compressing it to JPEG.
 */
public class CameraDriver {
    public static final class Size {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** A focus or metering area; the stand-in has none. */
    public static final class FocusArea {
    }

    public static Bitmap scene;

    private static final List<Size> SIZES = Arrays.asList(new Size(640, 480), new Size(800, 600),
            new Size(1280, 960), new Size(1920, 1080), new Size(2048, 1536));

    public final int cameraId;

    public CameraDriver(int cameraId) {
        this.cameraId = cameraId;
    }

    public List<Size> getSupportedPictureSizes() {
        return new ArrayList<>(SIZES);
    }

    public byte[] takePicture(Size size, int quality) {
        Bitmap frame = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        if (scene != null) {
            canvas.drawBitmap(scene, null, new Rect(0, 0, size.width, size.height), null);
        } else {
            canvas.drawColor(Color.GRAY);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, quality, out);
        frame.recycle();
        return out.toByteArray();
    }
}
