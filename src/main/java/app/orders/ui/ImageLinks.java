package app.orders.ui;

import config.ServerConfig;

/** The link of a stored image by its id. */
public final class ImageLinks {
    private ImageLinks() {
    }

    public static String forId(String imageId) {
        return imageId == null || imageId.contains("://") ? imageId : ServerConfig.getBaseUrl() + "images/" + imageId;
    }
}
