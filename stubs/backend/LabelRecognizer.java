package backend;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Stand-in for the label recognition service behind the backend's label scans (outside code that can't be had):
 * an uploaded photo matches the vintage whose stored label image ("label_image", a JPEG in base64) is the same
 * picture. Both are compared by their mean colours on a coarse grid, so the same picture taken at another size or
 * compressed anew still matches; a photo like no stored label matches nothing.
 */
final class LabelRecognizer {
    private static final int GRID = 8;
    /** The largest mean difference of a colour channel (0-255) between two grids of the same picture. */
    private static final double SAME_PICTURE = 12;

    private LabelRecognizer() {
    }

    /** The vintage whose label the photo shows, or null. */
    static JsonObject match(byte[] photo, List<JsonObject> vintages) {
        int[] seen = grid(photo);
        JsonObject best = null;
        double bestDifference = SAME_PICTURE;
        for (JsonObject vintage : vintages) {
            if (seen == null || !vintage.has("label_image")) {
                continue;
            }
            int[] label = grid(Base64.getDecoder().decode(vintage.get("label_image").getAsString()));
            double difference = label == null ? Double.MAX_VALUE : difference(seen, label);
            if (difference < bestDifference) {
                best = vintage;
                bestDifference = difference;
            }
        }
        return best;
    }

    /** The picture's mean red, green and blue in each cell of a GRID by GRID grid; null when it is no picture. */
    static int[] grid(byte[] jpeg) {
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(jpeg));
        } catch (IOException e) {
            return null;
        }
        if (image == null || image.getWidth() < GRID || image.getHeight() < GRID) {
            return null;
        }
        int[] cells = new int[GRID * GRID * 3];
        for (int cell = 0; cell < GRID * GRID; cell++) {
            int left = cell % GRID * image.getWidth() / GRID;
            int right = (cell % GRID + 1) * image.getWidth() / GRID;
            int top = cell / GRID * image.getHeight() / GRID;
            int bottom = (cell / GRID + 1) * image.getHeight() / GRID;
            long[] sum = new long[3];
            for (int y = top; y < bottom; y++) {
                for (int x = left; x < right; x++) {
                    int rgb = image.getRGB(x, y);
                    sum[0] += rgb >> 16 & 0xff;
                    sum[1] += rgb >> 8 & 0xff;
                    sum[2] += rgb & 0xff;
                }
            }
            long count = (long) (right - left) * (bottom - top);
            for (int channel = 0; channel < 3; channel++) {
                cells[cell * 3 + channel] = (int) (sum[channel] / count);
            }
        }
        return cells;
    }

    static double difference(int[] a, int[] b) {
        long total = 0;
        for (int i = 0; i < a.length; i++) {
            total += Math.abs(a[i] - b[i]);
        }
        return (double) total / a.length;
    }
}
