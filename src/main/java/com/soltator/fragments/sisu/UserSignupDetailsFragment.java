package com.soltator.fragments.sisu;

import com.soltator.views.designcomponents.CustomTextInputFieldWithError;

/** The sign-up step that asks for the user's details; back returns to the email step. */
public class UserSignupDetailsFragment extends SisuBaseFragment {
    public Binding binding;

    public static final class Binding {
        public final CustomTextInputFieldWithError inputField;

        public Binding(CustomTextInputFieldWithError inputField) {
            this.inputField = inputField;
        }
    }

    @Override
    public void setupViews() {
    }
}
