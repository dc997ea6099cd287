/*
 * Holds the wine club presentation screen's root, toolbar, next button and list. The join button
 * and the recycler view are the same objects as the next button and the presentation list, under
 * second names.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.views.KenBurnsButton;

/** The views of activity_wine_club_presentation (the list is both presentation and recyclerView, the next button the join button). */
public final class PresentationBinding {
    private final ConstraintLayout root;
    public final View nextButton;
    public final View joinButton;
    public final View presentation;
    public final View recyclerView;
    public final Toolbar toolbar;

    public PresentationBinding(ConstraintLayout root, KenBurnsButton nextButton, RecyclerView presentation, Toolbar toolbar, int unused) {
        this.root = root;
        this.nextButton = nextButton;
        // joinButton is the next button itself, so a listener set through either name applies to
        // both.
        this.joinButton = nextButton;
        this.presentation = presentation;
        // Same object as presentation, typed as a plain View.
        this.recyclerView = presentation;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
