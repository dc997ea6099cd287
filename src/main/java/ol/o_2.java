package ol;

import android.graphics.Bitmap;

import com.squareup.picasso.LruCache;

/** Picasso's LruCache under its obfuscated name: a(key) gets. Hands on to it. */
public final class o_2 {
    private final LruCache cache;

    public o_2(int maxSize) {
        cache = new LruCache(maxSize);
    }

    public Bitmap a(String key) {
        return cache.get(key);
    }
}
