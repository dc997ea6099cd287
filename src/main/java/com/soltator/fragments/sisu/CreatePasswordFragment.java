package com.soltator.fragments.sisu;

import android.view.View;

/** The sign-up step that sets the password; back returns to the previous step. */
public class CreatePasswordFragment extends SisuBaseFragment {
    public Binding binding;

    public static final class Binding {
        public final View passwordInput;

        public Binding(View passwordInput) {
            this.passwordInput = passwordInput;
        }
    }

    @Override
    public void setupViews() {
    }
}
