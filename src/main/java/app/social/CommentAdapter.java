package app.social;

import android.content.Context;

/** The comments under a post; a comment's author opens their profile. */
public class CommentAdapter {
    public final Context context;

    public CommentAdapter(Context context) {
        this.context = context;
    }
}
