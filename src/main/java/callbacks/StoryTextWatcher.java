/*
 * Runs after every change to the story text, including text set from code, expanding the text
 * sheet and then calling the callback's submitReview. The two empty methods are required by
 * TextWatcher.
 */
package callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.soltator.activities.PostUserStoryActivity;

import util.CommentTextFactory;

/** The story text: each change raises the text sheet and recounts the characters left. */
public final class StoryTextWatcher implements TextWatcher {
    public final PostUserStoryActivity activity;
    public final CommentTextFactory.Callback callback;
    public final BottomSheetBehavior<?> behavior;

    public StoryTextWatcher(PostUserStoryActivity activity, CommentTextFactory.Callback callback, BottomSheetBehavior<?> behavior) {
        this.activity = activity;
        this.callback = callback;
        this.behavior = behavior;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Expanding on each edit works against StoryBottomSheetCallback, which hides the keyboard
        // only once the sheet collapses.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        callback.submitReview();
    }
}
