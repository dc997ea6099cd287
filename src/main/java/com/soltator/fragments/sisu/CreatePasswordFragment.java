package com.soltator.fragments.sisu;

import bindings.CreatePasswordBinding;

/** The sign-up step that sets the password; back returns to the previous step. */
public class CreatePasswordFragment extends SisuBaseFragment {
    public CreatePasswordBinding binding;

    @Override
    public void setupViews() {
    }
}
