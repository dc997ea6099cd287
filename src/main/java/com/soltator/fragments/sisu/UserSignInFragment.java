/*
 * Password step of sign-in. setupViews fills the email field from the view model's validated email
 * and sends the toolbar back to EnterEmailFragment. It wires the sign-in button to onSignInClicked
 * and the magic-link text to a NewPasswordWorker job. onSignInClicked puts the screen in loading
 * and calls signInUser. observeViewModel ends the loading on any of three results: a credentials
 * error, an unknown user or a sign-in.
 */
package com.soltator.fragments.sisu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;

import com.soltator.OnSingleClickListener;
import com.soltator.models.InputFieldErrorModel;
import com.soltator.views.designcomponents.ErrorMessageType;
import com.soltator.workers.ConnectedWorker;
import com.soltator.workers.NewPasswordWorker;

import app.orders.ui.SisuScreen;
import bindings.UserSignInBinding;
import common.KeyboardUtils;
import soltator.web.app.R;

/**
 * The password step of the sisu flow (SisuScreen.EnterPasswordFragment): signs in with the email of the
 * previous step and the password, or mails a sign-in link instead.
 */
public class UserSignInFragment extends SisuBaseFragment {
    public UserSignInBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = UserSignInBinding.bind(inflater.inflate(R.layout.fragment_user_sign_in, container, false));
        super.onCreateView(inflater, container, savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void observeViewModel() {
        // The view model's message is shown as given, under the password field.
        getViewModel().getCredentialsErrorLiveData().observe(getViewLifecycleOwner(), message -> {
            setLoading(false);
            binding.customViewPassword.enableErrorMessage(new InputFieldErrorModel(ErrorMessageType.BLOCKER, message), true);
        });
        // The emitted value is not read; any emission marks the email field as having no account.
        getViewModel().getNonExistingUserLiveData().observe(getViewLifecycleOwner(), missing -> {
            setLoading(false);
            binding.customViewEmail.enableErrorMessage(new InputFieldErrorModel(ErrorMessageType.BLOCKER, getString(R.string.sisu_no_account)), true);
        });
        // Here a sign-in only ends the loading state.
        getViewModel().getSignedInLiveData().observe(getViewLifecycleOwner(), signedIn -> setLoading(false));
    }

    @Override
    public void setupViews() {
        binding.customViewEmail.binding.editText.setText(getViewModel().getValidatedUserEmail());
        binding.ivToolbarButton.setOnClickListener(v -> getViewModel().setState(SisuScreen.EnterEmailFragment));
        binding.layoutCta.button.setText(R.string.sisu_sign_in);
        binding.layoutCta.button.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onSignInClicked();
            }
        });
        binding.tvMagicLink.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The email as it is at click time goes in as the worker's "email" input, and the
                // screen moves to MagicLinkFragment without waiting for the work.
                ConnectedWorker.enqueue("NewPasswordWorker", new Data.Builder().putString("email", binding.customViewEmail.getText()).build(),
                        NewPasswordWorker.class, ExistingWorkPolicy.REPLACE);
                getViewModel().setState(SisuScreen.MagicLinkFragment);
            }
        });
    }

    /** An empty field gets its error; otherwise the sign-in is sent. */
    void onSignInClicked() {
        // Old errors on both fields are cleared first, so only this attempt's result shows.
        binding.customViewEmail.removeErrorMessages();
        binding.customViewPassword.removeErrorMessages();
        // Only the password is checked here; an empty one shows the enter-password blocker and
        // nothing is sent.
        if (binding.customViewPassword.getText().isEmpty()) {
            binding.customViewPassword.enableErrorMessage(new InputFieldErrorModel(ErrorMessageType.BLOCKER, getString(R.string.sisu_enter_password)), true);
            return;
        }
        // The button stays disabled while the request is out, until one of the three observers
        // ends the loading.
        setLoading(true);
        KeyboardUtils.hideSoftKeyboard(getActivity(), binding.layoutCta.button);
        getViewModel().signInUser(binding.customViewEmail.getText(), binding.customViewPassword.getText());
    }

    void setLoading(boolean loading) {
        binding.layoutCta.button.setEnabled(!loading);
        binding.layoutCta.progressIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
