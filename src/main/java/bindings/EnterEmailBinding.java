/*
 * Holds the enter-email step's views, all passed in already found: the email input field, the
 * toolbar button and the nested CTA binding. The constructor only stores them, and getRoot gives
 * the top ConstraintLayout.
 */
package bindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.soltator.views.designcomponents.CustomTextInputFieldWithError;

import databinding.LayoutCtaBinding;

/** View binding of fragment_enter_email. */
public final class EnterEmailBinding {
    private final ConstraintLayout root;
    public final CustomTextInputFieldWithError customViewEmail;
    public final AppCompatImageView ivToolbarButton;
    public final LayoutCtaBinding layoutCta;

    public EnterEmailBinding(ConstraintLayout root, CustomTextInputFieldWithError customViewEmail, AppCompatImageView ivToolbarButton, LayoutCtaBinding layoutCta) {
        this.root = root;
        this.customViewEmail = customViewEmail;
        this.ivToolbarButton = ivToolbarButton;
        this.layoutCta = layoutCta;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
