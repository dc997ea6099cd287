/*
 * Watches the story screen's text sheet and hides the soft keyboard whenever the sheet settles
 * collapsed. StoryTextWatcher expands the sheet on typing, so the two keep the keyboard and the
 * sheet in step.
 */
package callbacks;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.soltator.activities.PostUserStoryActivity;

/** The story's text sheet: lowering it hides the keyboard. */
public final class StoryBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final PostUserStoryActivity activity;

    public StoryBottomSheetCallback(PostUserStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.binderView.reviewNote.getWindowToken(), 0);
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
