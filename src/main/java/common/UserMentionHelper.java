package common;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;

import util.CommentTextFactory;

/** Mentions in a text that a screen writes: the writer's picture, the text, and the screen that formats it. */
public final class UserMentionHelper {
    public final Activity activity;
    public final ImageView profileImage;
    public final EditText text;
    public final CommentTextFactory.Callback callback;

    public UserMentionHelper(Activity activity, ImageView profileImage, EditText text, CommentTextFactory.Callback callback, Object suggestions, Object listener) {
        this.activity = activity;
        this.profileImage = profileImage;
        this.text = text;
        this.callback = callback;
    }
}
