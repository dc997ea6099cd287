package com.soltator.fragments.sisu;

import android.view.View;

import com.soltator.views.designcomponents.CustomTextInputFieldWithError;

/** The sign-up step that asks for the user's details; back returns to the email step. */
public class UserSignupDetailsFragment extends SisuBaseFragment {
    public Binding binding;

    public static final class Binding {
        public final CustomTextInputFieldWithError inputField;
        /** The passwords-differ message (androidx.lifecycle.p_2 22). */
        public final View validationGroup;

        public Binding(CustomTextInputFieldWithError inputField) {
            this(inputField, null);
        }

        public Binding(CustomTextInputFieldWithError inputField, View validationGroup) {
            this.inputField = inputField;
            this.validationGroup = validationGroup;
        }
    }

    @Override
    public void setupViews() {
    }
}
