/*
 * Updates the story screen from a stream chosen by kind. Kind 0 writes the value's text into
 * charactersLeft, and any other kind removes the blur from the root when the value is
 * BlurryViewDelete.
 */
package callbacks;

import androidx.lifecycle.Observer;

import com.soltator.activities.PostUserStoryActivity;
import com.soltator.viewmodels.PostUserStoryViewModel;

import jp.wasabeef.blurry.Blurry;

/** The story screen: 0 shows the characters left; 1 removes the blurred background. */
public final class StoryUpdateObserver implements Observer<Object> {
    public final PostUserStoryActivity activity;
    public final int kind;

    public StoryUpdateObserver(PostUserStoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            // String.valueOf turns a null value into the text "null".
            activity.binderView.charactersLeft.setText(String.valueOf(value));
        } else if (value == PostUserStoryViewModel.BlurryViewAction.BlurryViewDelete) {
            Blurry.delete(activity.binderView.getRoot());
        }
    }
}
