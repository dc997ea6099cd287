/*
 * Shows the magic-link step after an email is submitted. The sub header names the address from the
 * view model, the main button opens the device's email app, and the resend link opens a bottom
 * sheet. The sheet's actions are handled by ResendHelper, which is given this fragment so it can
 * reach its tracker, view model and activity. Back returns to the email entry screen.
 */
package com.soltator.fragments.sisu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import analytics.Analytics.AnalyticsEvent

import bindings.MagicLinkBinding

import com.soltator.OnSingleClickListener
import com.soltator.views.SpannableTextView
import com.soltator.views.designcomponents.CustomGenericBottomSheetDialogFragment

import app.orders.ui.SisuScreen

import soltator.web.app.R

class MagicLinkFragment : SisuBaseFragment() {

    lateinit var binding: MagicLinkBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Nine views are required. Each miss falls through with id set to the view being checked,
        // so a missing tv_spam gives an error naming tv_spam. Only the button, the toolbar icon,
        // the resend text and the sub header are kept in the binding.
        val view = inflater.inflate(R.layout.fragment_magic_link, null, false)
        // Tracks the id of the view that is checked, for the error message
        var id = R.id.btn_cta
        val btnCta = ViewBindings.findChildViewById<Button>(view, id)
        if (btnCta != null) {
            id = R.id.iv_email
            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                id = R.id.iv_toolbar_button
                val ivToolbarButton = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                if (ivToolbarButton != null) {
                    id = R.id.toolbar
                    if (ViewBindings.findChildViewById<Toolbar>(view, id) != null) {
                        id = R.id.tv_header
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            id = R.id.tv_resend
                            val tvResend = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvResend != null) {
                                id = R.id.tv_spam
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = R.id.tv_sub_header
                                    val tvSubHeader = ViewBindings.findChildViewById<SpannableTextView>(view, id)
                                    if (tvSubHeader != null) {
                                        id = R.id.tv_toolbar_title
                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                            // binding is lateinit and reading it before this point
                                            // throws, so it is assigned before super.onCreateView
                                            // and before any method uses it.
                                            binding = MagicLinkBinding(view as ConstraintLayout, btnCta, ivToolbarButton, tvResend, tvSubHeader)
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
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {

        // The email address is formatted into the string resource as its argument.
        binding.tvSubHeader.text = getString(R.string.we_sent_an_email_with_a_link_that_will_log_you_in_to_your_email_com, viewModel.getEmailAddress())

        // OR-ing the flag keeps any paint flags already set while adding the underline.
        binding.tvResend.run { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }

        binding.ivToolbarButton.setOnClickListener { viewModel.setState(SisuScreen.EnterEmailFragment) }

        binding.btnCta.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                tracker.trackEvent(AnalyticsEvent.SISU_MAGIC_LINK_SCREEN_OPEN_EMAIL_CLICK)

                // Open the email app
                try {
                    // ACTION_MAIN with CATEGORY_APP_EMAIL opens the email app's main screen rather
                    // than composing a message. NEW_TASK starts it in its own task.
                    val i = Intent(Intent.ACTION_MAIN)
                    i.addCategory(Intent.CATEGORY_APP_EMAIL)
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(i)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, getString(R.string.no_email_app), Toast.LENGTH_SHORT).show()
                }
            }
        })

        binding.tvResend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                tracker.trackEvent(AnalyticsEvent.SISU_MAGIC_LINK_SCREEN_DIDNT_GET_CLICK)

                val title = getString(R.string.didnt_get_email)
                // Subtitle and icon are passed as null, so the sheet gets only a title, a main
                // action and an underlined action.
                val subtitle = null
                val cta = getString(R.string.send_email_again)
                val underline = getString(R.string.contact_support)
                val iconResource = null

                val fm: CustomGenericBottomSheetDialogFragment = CustomGenericBottomSheetDialogFragment.newInstance(title, subtitle, iconResource, cta, underline)

                // The listener receives the sheet's two actions: the main one resends the email,
                // and the underlined one opens support.
                fm.listener = ResendHelper(this@MagicLinkFragment)

                // The sheet is shown only while the fragment has an activity, since it needs that
                // activity's fragment manager.
                activity?.let {
                    fm.show(it.supportFragmentManager, CustomGenericBottomSheetDialogFragment.TAG)
                }
            }
        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.trackEvent(AnalyticsEvent.SISU_MAGIC_LINK_SCREEN_SHOW)
    }

}
