/*
 * Holds the magic-link screen's views as passed in: the CTA button, the toolbar button, the resend
 * text and a sub-header that is a SpannableTextView rather than a plain TextView. The constructor
 * only stores them, and getRoot returns the top ConstraintLayout.
 */
package bindings;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.soltator.views.SpannableTextView;

/** View binding of fragment_magic_link. */
public final class MagicLinkBinding {
    private final ConstraintLayout root;
    public final Button btnCta;
    public final AppCompatImageView ivToolbarButton;
    public final TextView tvResend;
    public final SpannableTextView tvSubHeader;

    public MagicLinkBinding(ConstraintLayout root, Button btnCta, AppCompatImageView ivToolbarButton, TextView tvResend, SpannableTextView tvSubHeader) {
        this.root = root;
        this.btnCta = btnCta;
        this.ivToolbarButton = ivToolbarButton;
        this.tvResend = tvResend;
        this.tvSubHeader = tvSubHeader;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
