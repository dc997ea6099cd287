/*
 * Binds the sign-in screen by searching the inflated root for each view. bind wraps the private
 * constructor, and the nested CTA block gets its own binding.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.soltator.views.designcomponents.CustomTextInputFieldWithError;

import databinding.LayoutCtaBinding;
import soltator.web.app.R;

/** View binding of fragment_user_sign_in. */
public final class UserSignInBinding {
    private final ConstraintLayout root;
    public final CustomTextInputFieldWithError customViewEmail;
    public final CustomTextInputFieldWithError customViewPassword;
    public final AppCompatImageView ivToolbarButton;
    public final LayoutCtaBinding layoutCta;
    public final TextView tvMagicLink;

    private UserSignInBinding(View root) {
        // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
        this.root = (ConstraintLayout) root;
        // findViewById takes its type from the field, so a view of another class under this id
        // throws at assignment, and a missing id leaves the field null.
        this.customViewEmail = root.findViewById(R.id.custom_view_email);
        this.customViewPassword = root.findViewById(R.id.custom_view_password);
        this.ivToolbarButton = root.findViewById(R.id.iv_toolbar_button);
        this.layoutCta = LayoutCtaBinding.bind(root.findViewById(R.id.layout_cta));
        this.tvMagicLink = root.findViewById(R.id.tv_magic_link);
    }

    public static UserSignInBinding bind(View root) {
        return new UserSignInBinding(root);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
