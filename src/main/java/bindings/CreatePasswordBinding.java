package bindings;

import android.view.View;

/** The create-password step's views. */
public final class CreatePasswordBinding {
    public final View passwordField;

    public CreatePasswordBinding(View passwordField) {
        this.passwordField = passwordField;
    }
}
