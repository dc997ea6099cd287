package reviews;

import android.content.Context;

/** A list of reviews; a tapped reviewer opens their profile (DispatchingClickListener 21). */
public final class ReviewAdapter {
    public final Context context;

    public ReviewAdapter(Context context) {
        this.context = context;
    }
}
