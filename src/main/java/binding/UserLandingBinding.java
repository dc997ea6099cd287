/*
 * Groups the views of the landing screen so code can reach them as fields instead of searching the
 * view tree. The caller finds or inflates every view and hands it to the constructor, which only
 * stores it. getRoot returns the top ConstraintLayout to attach or show.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/** View binding of fragment_user_landing. */
public final class UserLandingBinding {
    /**
     * Kept private and read through getRoot, while the other views are public final fields set
     * once in the constructor.
     */
    private final ConstraintLayout root;
    public final MaterialButton btnEmailContinue;
    public final MaterialButton btnFbContinue;
    public final MaterialButton btnGoogleContinue;
    public final FrameLayout flLoading;
    public final AppCompatImageView ivLogo;
    public final TextView tvContinueAsGuest;

    public UserLandingBinding(ConstraintLayout root, MaterialButton btnEmailContinue, MaterialButton btnFbContinue,
            MaterialButton btnGoogleContinue, FrameLayout flLoading, AppCompatImageView ivLogo, TextView tvContinueAsGuest) {
        this.root = root;
        this.btnEmailContinue = btnEmailContinue;
        this.btnFbContinue = btnFbContinue;
        this.btnGoogleContinue = btnGoogleContinue;
        this.flLoading = flLoading;
        this.ivLogo = ivLogo;
        this.tvContinueAsGuest = tvContinueAsGuest;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
