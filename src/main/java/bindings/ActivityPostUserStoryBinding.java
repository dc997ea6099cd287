/*
 * Holds the story screen's views for the activity and its helpers. Observers write the remaining
 * character count into charactersLeft, the sheet callback hides the keyboard using reviewNote's
 * window token, and the blur is removed from the root. Because it implements LayoutBinding, code
 * that only needs getRoot can take it without knowing the layout.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/** The views of activity_post_user_story that the screen uses. */
public final class ActivityPostUserStoryBinding implements LayoutBinding {
    private final ConstraintLayout root;
    public final NestedScrollView bottomSheet;
    public final TextView charactersLeft;
    public final ImageView profileImage;
    /**
     * Its length is subtracted from PostUserStoryActivity.maxReviewLength to give the count in
     * charactersLeft. For example, a maximum of 500 with 120 characters typed shows 380.
     */
    public final EditText reviewNote;
    public final ImageView storyImage;
    public final CardView storyImageContainer;
    public final Toolbar toolbar;
    public final View toolbarBackground;
    public final ImageView userMention;

    public ActivityPostUserStoryBinding(ConstraintLayout root, NestedScrollView bottomSheet, TextView charactersLeft,
            ImageView profileImage, EditText reviewNote, ImageView storyImage, CardView storyImageContainer, Toolbar toolbar,
            View toolbarBackground, ImageView userMention) {
        this.root = root;
        this.bottomSheet = bottomSheet;
        this.charactersLeft = charactersLeft;
        this.profileImage = profileImage;
        this.reviewNote = reviewNote;
        this.storyImage = storyImage;
        this.storyImageContainer = storyImageContainer;
        this.toolbar = toolbar;
        this.toolbarBackground = toolbarBackground;
        this.userMention = userMention;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
