package reviews;

import android.content.Context;

/** A list of reviews; a tapped reviewer opens their profile (DispatchingClickListener 21). */
public final class ReviewAdapter {
    public final Context context;
    /** The row whose chip group was tapped last. */
    public Holder holder;

    /** A row; binding is the row's view binding. */
    public static final class Holder {
        public Object binding;
    }

    public ReviewAdapter(Context context) {
        this.context = context;
    }
}
