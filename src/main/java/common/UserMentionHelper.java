package common;

import android.app.Activity;
import android.text.Editable;
import android.widget.EditText;
import android.widget.ImageView;

import com.soltator.databasemanager.models.User;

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

    /** Puts "@alias " for the user in place of the "@..." being typed before the cursor (or at the cursor). */
    public void addUser(User user) {
        Editable t = text.getText();
        int end = Math.max(text.getSelectionEnd(), 0);
        int start = t.toString().lastIndexOf('@', end - 1);
        if (start < 0 || t.toString().substring(start, end).contains(" ")) {
            start = end;
        }
        String mention = "@" + user.getAlias() + " ";
        t.replace(start, end, mention);
        text.setSelection(start + mention.length());
    }
}
