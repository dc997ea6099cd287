package app.camera;

import android.net.Uri;
import android.util.Log;

import com.squareup.picasso.Callback;

/** A quick-compare thumbnail load: a failed load keeps the tile's placeholder and is logged. */
public final class ThumbnailLoadCallback implements Callback {
    public final Uri uri;
    public final QuickCompareAdapter.QuickCompareViewHolder holder;

    public ThumbnailLoadCallback(Uri uri, QuickCompareAdapter.QuickCompareViewHolder holder) {
        this.uri = uri;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        Log.w("QuickCompareAdapter", "thumbnail not loaded: " + uri, e);
    }
}
