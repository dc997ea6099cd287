/*
 * Shows the guest-user warning and lets the user either go to the email sign-up step or continue
 * as a guest. Both paths go through the shared view model. Sign-up only changes its screen state.
 * The guest path turns on loading, sets a login type and runs continueAsGuest on an IO coroutine
 * in the view model's scope. Views are checked by hand in onCreateView, and onPause restores the
 * status bar color.
 */
package com.soltator.fragments.sisu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings

import analytics.Analytics.AnalyticsEvent

import bindings.GuestUserWarningBinding

import com.soltator.OnSingleClickListener

import app.orders.ui.SisuScreen

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import soltator.web.app.R

class GuestUserWarningFragment : SisuBaseFragment() {

    lateinit var binding: GuestUserWarningBinding

    override fun setupViews() {

        // Back goes to the landing screen by setting the view model's state.
        binding.ivToolbarButton.setOnClickListener { viewModel.setState(SisuScreen.LandingFragment) }

        // Choosing sign-up moves the state to the email entry screen, with single-click handling
        // so a fast double tap acts once.
        binding.btnCta.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                tracker.trackEvent(AnalyticsEvent.SISU_GUEST_WARNING_SCREEN_SIGNUP)
                viewModel.setState(SisuScreen.EnterEmailFragment)
            }
        })

        binding.tvContinueAsGuest.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Loading is turned on here, on the calling thread, before the IO job is launched.
                viewModel.showLoading(true)
                tracker.trackEvent(AnalyticsEvent.SISU_GUEST_WARNING_SCREEN_CONTINUE)
                val model = viewModel
                model.loginType = 4
                // The job runs in viewModelScope on Dispatchers.IO, so it is off the main thread
                // and tied to the view model's lifetime rather than this fragment's view.
                model.viewModelScope.launch(Dispatchers.IO) { model.continueAsGuest() }
            }
        })
    }

    override fun observeViewModel() {
        // The view lifecycle is the owner, so this observer ends with the view.
        viewModel.warningDismissedLiveData.observe(viewLifecycleOwner) {  }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Ten views are checked in order, and four of them are kept with the root in the binding.
        // A missing one throws with id naming it; for example, if tv_warning_2 is absent the
        // message names tv_warning_2.
        val view = inflater.inflate(R.layout.fragment_guest_user_warning, null, false)
        // Tracks the id of the view that is checked, for the error message
        var id = R.id.btn_cta
        val btnCta = ViewBindings.findChildViewById<Button>(view, id)
        if (btnCta != null) {
            id = R.id.fl_loading
            val flLoading = ViewBindings.findChildViewById<FrameLayout>(view, id)
            if (flLoading != null) {
                id = R.id.iv_toolbar_button
                val ivToolbarButton = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                if (ivToolbarButton != null) {
                    id = R.id.toolbar
                    if (ViewBindings.findChildViewById<Toolbar>(view, id) != null) {
                        id = R.id.tv_continue_as_guest
                        val tvContinueAsGuest = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvContinueAsGuest != null) {
                            id = R.id.tv_header
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                id = R.id.tv_message
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = R.id.tv_warning_1
                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                        id = R.id.tv_warning_2
                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                            id = R.id.tv_warning_3
                                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                binding = GuestUserWarningBinding(view as ConstraintLayout, btnCta, flLoading, ivToolbarButton, tvContinueAsGuest)
                                                // binding is lateinit and is assigned just before
                                                // this call, so later reads find it set.
                                                super.onCreateView(inflater, container, savedInstanceState)
                                                return binding.root
                                            }
                                        }
                                    }
                                }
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

        // The show event is tracked each time the view is created.
        tracker.trackEvent(AnalyticsEvent.SISU_GUEST_WARNING_SCREEN_SHOW)
    }

    override fun onPause() {
        super.onPause()

        activity?.let {
            // On pause the window's status bar is set back to primary_a. If the fragment has no
            // activity, nothing happens.
            it.window?.statusBarColor = ContextCompat.getColor(it, R.color.primary_a)
        }
    }

}
