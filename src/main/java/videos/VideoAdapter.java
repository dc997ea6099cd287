package videos;

import android.content.Context;

/** The video list; a tapped video opens in VideoPlayActivity (DispatchingClickListener 20). */
public final class VideoAdapter {
    public final Context context;

    public VideoAdapter(Context context) {
        this.context = context;
    }
}
