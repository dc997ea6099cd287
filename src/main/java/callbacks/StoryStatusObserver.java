/*
 * Reacts to two story screen streams chosen by kind. Kind 0 shows a non-null value as a long
 * toast, and any other kind shows the content again when the value is true.
 */
package callbacks;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.soltator.activities.PostUserStoryActivity;

/** The story screen: 0 shows a submit error; 1 shows the content again once the image changed. */
public final class StoryStatusObserver implements Observer<Object> {
    public final PostUserStoryActivity activity;
    public final int kind;

    public StoryStatusObserver(PostUserStoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            if (value != null) {
                // The value must be a String here, or the cast throws.
                Toast.makeText(activity, (String) value, Toast.LENGTH_LONG).show();
            }
        } else if (Boolean.TRUE.equals(value)) {
            activity.showContent();
        }
    }
}
