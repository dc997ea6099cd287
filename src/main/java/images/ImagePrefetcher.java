package images;

import com.soltator.restmanager.models.WineImageBackend;

import imaging.PicassoInstance;

/** Warms the image cache for a wine image that a list is about to show. */
public final class ImagePrefetcher {
    private ImagePrefetcher() {
    }

    public static void prefetch(WineImageBackend image) {
        if (image != null && image.getLocation() != null) {
            PicassoInstance.get().picasso.load(image.getLocation()).fetch();
        }
    }
}
