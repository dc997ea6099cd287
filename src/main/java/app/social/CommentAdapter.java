package app.social;

import android.content.Context;

/** The comments under a post; a comment's author opens their profile. */
public class CommentAdapter {
    public final Context context;
    /** The comments screen, told of a tapped comment. */
    public Object listener;

    public CommentAdapter(Context context) {
        this.context = context;
    }
}
