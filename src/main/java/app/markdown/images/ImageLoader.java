package app.markdown.images;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/** Loads the images of Markdown text by their scheme. */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** Loads the image of a URL of its schemes; null when it can't. */
    public interface SchemeHandler {
        Drawable handle(String url);

        String[] supportedSchemes();
    }

    /** The handlers by scheme, added until the Markwon that uses them is built. */
    public static final class Builder {
        public boolean built;
        public final Map<String, SchemeHandler> schemeHandlers = new HashMap<>();
    }
}
