/*
 * Holds the guest-warning screen's views. Most are passed in, but the warning view is looked up
 * from the root in the constructor, so the root must already hold its children when this is built.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of fragment_guest_user_warning. */
public final class GuestUserWarningBinding {
    private final ConstraintLayout root;
    public final Button btnCta;
    public final FrameLayout flLoading;
    public final AppCompatImageView ivToolbarButton;
    public final TextView tvContinueAsGuest;
    /** The warnings of staying a guest. */
    public final View warningView;

    public GuestUserWarningBinding(ConstraintLayout root, Button btnCta, FrameLayout flLoading, AppCompatImageView ivToolbarButton, TextView tvContinueAsGuest) {
        this.root = root;
        this.btnCta = btnCta;
        this.flLoading = flLoading;
        this.ivToolbarButton = ivToolbarButton;
        this.tvContinueAsGuest = tvContinueAsGuest;
        // findViewById returns null when no view under the root has this id, which leaves
        // warningView null.
        this.warningView = root.findViewById(soltator.web.app.R.id.warning_view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
