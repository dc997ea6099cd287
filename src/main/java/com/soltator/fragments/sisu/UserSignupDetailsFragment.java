/*
 * Last sign-up step: the user repeats the password, must tick the terms, may tick the newsletter
 * and then creates the account. Both checkboxes write to live data on the view model, and the
 * terms value observed back enables the button. The button calls signUpUser with the repeated
 * password. If that returns true, the screen shows loading until a WorkInfo whose id matches the
 * view model's sign-up request id is finished. Its success and its "message" output then go to
 * onSignUpWorkFinished.
 */
package com.soltator.fragments.sisu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.lifecycle.p_2;
import androidx.work.WorkInfo;

import com.soltator.OnSingleClickListener;
import com.soltator.views.designcomponents.CustomTextInputFieldWithError;

import app.clicks.DispatchingClickListener;
import databinding.LayoutCtaBinding;
import soltator.web.app.R;

/**
 * The sign-up step that asks for the user's details (the password again, the terms, the newsletter) and
 * creates the account; back returns to the password step.
 */
public class UserSignupDetailsFragment extends SisuBaseFragment {
    public Binding binding;

    /**
     * Looks up the layout's views by id once, when the view is inflated.
     */
    public static final class Binding {
        public final View root;
        public final CustomTextInputFieldWithError inputField;
        /** The passwords-differ message (androidx.lifecycle.p_2 22). */
        public final View validationGroup;
        public final View ivToolbarButton;
        public final CheckBox terms;
        public final CheckBox newsletter;
        public final LayoutCtaBinding layoutCta;

        Binding(View root) {
            this.root = root;
            inputField = root.findViewById(R.id.custom_view_password_again);
            validationGroup = root.findViewById(R.id.tv_passwords_differ);
            ivToolbarButton = root.findViewById(R.id.iv_toolbar_button);
            terms = root.findViewById(R.id.cb_terms);
            newsletter = root.findViewById(R.id.cb_newsletter);
            layoutCta = LayoutCtaBinding.bind(root.findViewById(R.id.layout_cta));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is built from the inflated root before super.onCreateView, so it is ready
        // for whatever the base does there.
        binding = new Binding(inflater.inflate(R.layout.fragment_user_signup_details, container, false));
        super.onCreateView(inflater, container, savedInstanceState);
        return binding.root;
    }

    @Override
    public void observeViewModel() {
        getViewModel().getPasswordMatchErrorLiveData().observe(getViewLifecycleOwner(), new p_2(this, 22));
        getViewModel().getTermsAcceptedLiveData().observe(getViewLifecycleOwner(), accepted -> binding.layoutCta.button.setEnabled(accepted));
        getViewModel().getWorkInfosLiveData().observe(getViewLifecycleOwner(), infos -> {
            // Work for other requests is skipped, and states that are not finished keep the
            // loading state; a failed or cancelled finish passes false.
            for (WorkInfo info : infos) {
                if (info.getId().equals(getViewModel().getSignUpRequestId()) && info.getState().isFinished()) {
                    setLoading(false);
                    // If the output has no "message", getString returns null.
                    getViewModel().onSignUpWorkFinished(info.getState() == WorkInfo.State.SUCCEEDED, info.getOutputData().getString("message"));
                }
            }
        });
    }

    @Override
    public void setupViews() {
        binding.ivToolbarButton.setOnClickListener(new DispatchingClickListener(this, 8));
        binding.layoutCta.button.setText(R.string.sisu_create_account_button);
        // Sets the button to the checkbox's current state before any live data value arrives.
        binding.layoutCta.button.setEnabled(binding.terms.isChecked());
        binding.terms.setOnCheckedChangeListener((box, checked) -> getViewModel().getTermsAcceptedLiveData().setValue(checked));
        binding.newsletter.setOnCheckedChangeListener((box, checked) -> getViewModel().getNewsletterLiveData().setValue(checked));
        binding.layoutCta.button.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Loading starts only when signUpUser returns true; on false the screen stays as
                // it is.
                if (getViewModel().signUpUser(binding.inputField.getText())) {
                    setLoading(true);
                }
            }
        });
    }

    void setLoading(boolean loading) {
        binding.layoutCta.button.setEnabled(!loading);
        binding.layoutCta.progressIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
