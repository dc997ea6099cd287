/*
 * Drives the email step of sign-up and sign-in. The layout is inflated and checked by hand. The
 * back button, the continue button and the keyboard action all lead to one validation routine, and
 * server errors from the shared view model are shown on the same field. Input is checked locally
 * with isStringEmail first, and only text that passes is tracked and sent to
 * validateEmailOnServer. When the screen appears, a pending intent from IntentHelper, if there is
 * one, is launched through a result launcher registered when the fragment is built.
 */
package com.soltator.fragments.sisu

import android.app.PendingIntent
import android.content.IntentSender
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import analytics.Analytics.AnalyticsEvent

import bindings.EnterEmailBinding

import com.soltator.OnSingleClickListener
import com.soltator.models.InputFieldErrorModel
import com.soltator.views.designcomponents.CustomTextInputFieldWithError
import com.soltator.views.designcomponents.ErrorMessageType

import common.IntentHelper
import common.KeyboardUtils
import app.orders.ui.SisuScreen
import common.isStringEmail

import databinding.LayoutCtaBinding

import soltator.web.app.R

class EnterEmailFragment : SisuBaseFragment() {

    lateinit var binding: EnterEmailBinding
    /**
     * This is a field initializer because activity-result launchers must be registered before the
     * fragment is created, and registering later throws.
     */
    val credentialLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        // Activity result
    }

    override fun observeViewModel() {
        viewModel.validatedEmailLiveData.observe(viewLifecycleOwner) { isDone ->
        }

        // A null error is ignored rather than clearing the field, so errors are cleared only by
        // typing or by a local check that passes.
        viewModel.emailErrorLiveData.observe(viewLifecycleOwner){ error ->
            error?.let {
                binding.customViewEmail.enableErrorMessage(it, true)
            }

        }

        viewModel.warningDismissedLiveData.observe(viewLifecycleOwner) { isDone ->
        }
    }

    override fun setupViews() {

        // Back goes to the landing screen by setting the view model's state.
        binding.ivToolbarButton.setOnClickListener { viewModel.setState(SisuScreen.LandingFragment) }

        binding.layoutCta.button.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                onContinueClicked()
            }
        })

        binding.customViewEmail.binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Every edit clears the field's errors, including a server error posted by the
            // observer above, so a message never outlives the text it was about.
            override fun afterTextChanged(s: Editable) {
                binding.customViewEmail.removeErrorMessages()
            }
        })

        // Returning false leaves the event unconsumed, so the keyboard's default action still runs
        // after the continue logic.
        binding.customViewEmail.binding.editText.setOnEditorActionListener { _, _, _ ->
            onContinueClicked()
            false
        }
    }

    /**
     * The click is tracked on every call, valid or not. If the text fails isStringEmail, a blocker
     * error is shown and nothing is sent. Otherwise errors are removed, the address is tracked and
     * sent for server validation, and the keyboard and focus are dropped.
     */
    fun onContinueClicked() {
        tracker.trackEvent(AnalyticsEvent.SISU_EMAIL_SCREEN_CONTINUE_CLICK)
        val isValidEmail: Boolean
        if (!binding.customViewEmail.text.isStringEmail()) {
            binding.customViewEmail.enableErrorMessage(InputFieldErrorModel(ErrorMessageType.BLOCKER, getString(R.string.invalid_email_error)))
            isValidEmail = false
        } else {
            binding.customViewEmail.removeErrorMessages()
            isValidEmail = true
        }
        if (isValidEmail) {
            tracker.trackEventWithProperties(AnalyticsEvent.SISU_EMAIL_SCREEN_VALIDATION_SENT, "Email address", binding.customViewEmail.text)
            viewModel.validateEmailOnServer(binding.customViewEmail.text)
            KeyboardUtils.hideSoftKeyboard(activity, binding.layoutCta.button)
            binding.customViewEmail.clearFocus()
        }
    }

    /**
     * When shouldProceed is true, the progress indicator shows in place of the button label. When
     * it is false, the continue label comes back and the indicator is hidden.
     */
    fun setLoading(button: Button, shouldProceed: Boolean){
        if (shouldProceed) {
            button.text = ""
            binding.layoutCta.progressIndicator.visibility = View.VISIBLE
        } else {
            button.text = getString(R.string.continue_button)
            binding.layoutCta.progressIndicator.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is inflated without a parent, and the fragment manager attaches the returned
        // view to the container.
        val view = inflater.inflate(R.layout.fragment_enter_email, null, false)
        // Tracks the id of the view that is checked, for the error message
        var id = R.id.custom_view_email
        // Each required view is looked up in turn. A miss falls through to the throw with id still
        // holding that view, so if tv_header were absent the message would name tv_header. The
        // toolbar, header and title are only checked for presence and are not kept in the binding.
        val customViewEmail = ViewBindings.findChildViewById<CustomTextInputFieldWithError>(view, id)
        if (customViewEmail != null) {
            id = R.id.iv_toolbar_button
            val ivToolbarButton = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
            if (ivToolbarButton != null) {
                id = R.id.layout_cta
                val layoutCtaView = ViewBindings.findChildViewById<View>(view, id)
                if (layoutCtaView != null) {
                    val layoutCta = LayoutCtaBinding.bind(layoutCtaView)
                    id = R.id.toolbar
                    if (ViewBindings.findChildViewById<Toolbar>(view, id) != null) {
                        id = R.id.tv_header
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            id = R.id.tv_toolbar_title
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                // binding is lateinit, so it must be assigned here, before
                                // super.onCreateView and before any method reads it.
                                binding = EnterEmailBinding(view as ConstraintLayout, customViewEmail, ivToolbarButton, layoutCta)
                                super.onCreateView(inflater, container, savedInstanceState)
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.trackEvent(AnalyticsEvent.SISU_EMAIL_SCREEN_SHOW)

        // Focus starts on the email field so the user can type at once.
        binding.customViewEmail.requestFocus()

        // Launch the pending intent from IntentHelper, if there is one
        val pendingIntent: PendingIntent? = IntentHelper.getInstance().getPendingIntent(activity)
        var request: IntentSenderRequest? = null
        // With no pending intent there is no request, and nothing is launched.
        if (pendingIntent != null) {
            val intentSender: IntentSender = pendingIntent.intentSender
            request = IntentSenderRequest.Builder(intentSender).build()
        }
        if (request != null) {
            // A failure to launch is caught, so the screen still shows.
            try {
                credentialLauncher.launch(request)
            } catch (e: Exception) {
                e.message
            }
        }
    }

}
