/*
 * Password step of sign-up. setupViews gives the toolbar button a dispatched click and the
 * call-to-action button a check that the password field is not empty. A non-empty password is
 * stored on the shared view model, and the state moves to UserSignupDetailsFragment.
 */
package com.soltator.fragments.sisu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltator.OnSingleClickListener;
import com.soltator.models.InputFieldErrorModel;
import com.soltator.views.designcomponents.CustomTextInputFieldWithError;
import com.soltator.views.designcomponents.ErrorMessageType;

import app.dispatch.DispatchRunnable;
import app.orders.ui.SisuScreen;
import app.profile.DispatchingClickListener;
import bindings.CreatePasswordBinding;
import soltator.web.app.R;

/** The sign-up step that sets the password; back returns to the previous step. */
public class CreatePasswordFragment extends SisuBaseFragment {
    public CreatePasswordBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is assigned before super.onCreateView, so it is ready for anything the base
        // does there.
        binding = CreatePasswordBinding.bind(inflater.inflate(R.layout.fragment_create_password, container, false));
        super.onCreateView(inflater, container, savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // the keyboard comes up on the password field
        view.post(new DispatchRunnable(this, 27));
    }

    @Override
    public void setupViews() {
        binding.ivToolbarButton.setOnClickListener(new DispatchingClickListener(this, 4));
        binding.layoutCta.button.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CustomTextInputFieldWithError field = (CustomTextInputFieldWithError) binding.passwordField;
                // An empty field shows a blocker error with the create-password text and returns,
                // so the state does not change.
                if (field.getText().isEmpty()) {
                    field.enableErrorMessage(new InputFieldErrorModel(ErrorMessageType.BLOCKER, getString(R.string.sisu_create_password)), true);
                    return;
                }
                // The password is stored before the state changes, so it is already on the view
                // model when the next screen is chosen.
                getViewModel().setPassword(field.getText());
                getViewModel().setState(SisuScreen.UserSignupDetailsFragment);
            }
        });
    }
}
