package callbacks;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.soltator.activities.PostUserStoryActivity;

/** The story screen: 0 closes it once the story is submitted; 1 shows how many characters the text may still take. */
public final class StoryResultObserver implements Observer<Object> {
    public final PostUserStoryActivity activity;
    public final int kind;

    public StoryResultObserver(PostUserStoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            if (Boolean.TRUE.equals(value)) {
                activity.setResult(Activity.RESULT_OK);
                activity.supportFinishAfterTransition();
            }
        } else {
            activity.binderView.charactersLeft.setText(String.valueOf(PostUserStoryActivity.maxReviewLength - activity.binderView.reviewNote.length()));
        }
    }
}
