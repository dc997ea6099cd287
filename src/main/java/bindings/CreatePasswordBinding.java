/*
 * Binds the create-password step by looking each view up from the inflated root. Since the
 * constructor is private, bind is the only way in, and the CTA block gets its own nested binding
 * from the layout_cta view.
 */
package bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.soltator.views.designcomponents.CustomTextInputFieldWithError;

import databinding.LayoutCtaBinding;
import soltator.web.app.R;

/** The create-password step's views (fragment_create_password). */
public final class CreatePasswordBinding {
    private final View root;
    public final View passwordField;
    public final AppCompatImageView ivToolbarButton;
    public final LayoutCtaBinding layoutCta;

    private CreatePasswordBinding(View root, View passwordField, AppCompatImageView ivToolbarButton, LayoutCtaBinding layoutCta) {
        this.root = root;
        this.passwordField = passwordField;
        this.ivToolbarButton = ivToolbarButton;
        this.layoutCta = layoutCta;
    }

    public static CreatePasswordBinding bind(View root) {
        // The cast checks the password view's class here, so a layout with another view under that
        // id fails at bind time with a ClassCastException.
        return new CreatePasswordBinding(root, (CustomTextInputFieldWithError) root.findViewById(R.id.custom_view_password),
                root.findViewById(R.id.iv_toolbar_button), LayoutCtaBinding.bind(root.findViewById(R.id.layout_cta)));
    }

    public View getRoot() {
        return root;
    }
}
