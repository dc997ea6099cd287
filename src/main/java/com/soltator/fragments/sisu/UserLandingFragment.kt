/*
 * Builds the sign-up landing screen by inflating the layout and checking each required child view
 * by hand. It then calls the base onCreateView, which registers the LiveData observers and wires
 * the buttons. Clicks and LiveData values move the shared view model to the email, password or
 * guest-warning screens, or start the Facebook or Google sign-in. Credentials that arrive through
 * SocialLoginCallback go to startSiSu. A Google sign-in failure is tracked and posted as an error.
 */
package com.soltator.fragments.sisu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import analytics.Analytics
import app.observers.DispatchingObserver
import binding.UserLandingBinding
import com.google.android.material.button.MaterialButton
import com.soltator.OnSingleClickListener
import app.orders.ui.FeatureFlag
import app.orders.ui.Localizer
import app.orders.ui.SisuScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import social.SocialLoginCallback
import soltator.web.app.R

/**
 * Landing screen for new users that provides various options and info for sign-up.
 */
@AndroidEntryPoint
class UserLandingFragment : Hilt_UserLandingFragment(), SocialLoginCallback {
	/**
	 * Injected by Hilt. setupViews asks it for the "new_app_sisu" variation.
	 */
	@Inject
	lateinit var analysis: Localizer
	/**
	 * Set in onCreateView before the base onCreateView call, because setupViews reads it there.
	 */
	lateinit var binding: UserLandingBinding

	override fun observeViewModel() {
		viewModel.run {
			loadingLiveData.observe(viewLifecycleOwner, DispatchingObserver(this@UserLandingFragment, 23))
			// Any value posted here, whatever it is, moves to the password screen.
			passwordErrorLiveData.observe(viewLifecycleOwner) {
				setState(SisuScreen.EnterPasswordFragment)
			}

			// The view lifecycle is the owner here, so this observer ends with the view. A false
			// value re-runs setupViews against the current binding.
			warningDismissedLiveData.observe(viewLifecycleOwner) { dismissed ->
				if (dismissed) {
					setState(SisuScreen.EnterEmailFragment)
				} else {
					setupViews()
				}
			}
		}

	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Inflated with no parent, so the container's layout params are not applied to this root.
		val view = inflater.inflate(R.layout.fragment_user_landing, null, false)
		// Bind the required child views; the id of the first missing one is reported
		var id = R.id.btn_email_continue
		val btnEmailContinue = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_email_continue)
		if (btnEmailContinue != null) {
			id = R.id.btn_fb_continue
			val btnFbContinue = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_fb_continue)
			if (btnFbContinue != null) {
				id = R.id.btn_google_continue
				val btnGoogleContinue = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_google_continue)
				if (btnGoogleContinue != null) {
					id = R.id.fl_loading
					val flLoading = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_loading)
					if (flLoading != null) {
						id = R.id.iv_logo
						val ivLogo = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_logo)
						if (ivLogo != null) {
							id = R.id.tv_continue_as_guest
							val tvContinueAsGuest = ViewBindings.findChildViewById<TextView>(view, R.id.tv_continue_as_guest)
							if (tvContinueAsGuest != null) {
								// The root is cast to ConstraintLayout, so this throws
								// ClassCastException if the layout root is another type.
								binding = UserLandingBinding(
									view as ConstraintLayout,
									btnEmailContinue,
									btnFbContinue,
									btnGoogleContinue,
									flLoading,
									ivLogo,
									tvContinueAsGuest
								)
								// The returned view is ignored. The call exists to run
								// observeViewModel and setupViews now that binding is set.
								super.onCreateView(inflater, container, savedInstanceState)
								return binding.root
							}
						}
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Tracked on every view creation, so returning to this screen logs the event again.
		tracker.track(Analytics.AnalyticsEvent.SISU_START_SCREEN_SHOW)
	}

	override fun setupViews() {
		val worthTastingAgain = FeatureFlag.worth_tasting_again
		// The guest link is shown only for this variation. Nothing here hides it again, so a later
		// setupViews call leaves it visible.
		if ("with_unverified_users" == analysis.getVariation("new_app_sisu")) {
			binding.tvContinueAsGuest.visibility = View.VISIBLE
		}
		// Only the email and guest clicks are tracked before the state changes. The Facebook and
		// Google clicks below go straight to the view model.
		binding.btnEmailContinue.setOnClickListener(object : OnSingleClickListener() {
			override fun onSingleClick(v: View) {
				tracker.track(Analytics.AnalyticsEvent.SISU_START_SCREEN_CLICK_EMAIL)
				viewModel.setState(SisuScreen.EnterEmailFragment)
			}
		})
		binding.btnFbContinue.setOnClickListener { viewModel.startFacebookSiSu() }
		binding.btnGoogleContinue.setOnClickListener { viewModel.startGoogleSiSu() }
		binding.tvContinueAsGuest.setOnClickListener(object : OnSingleClickListener() {
			override fun onSingleClick(view: View?) {
				tracker.track(Analytics.AnalyticsEvent.SISU_START_SCREEN_CLICK_GUEST)
				viewModel.run { setState(SisuScreen.GuestUserWarningFragment) }
			}
		})
	}

	/**
	 * Both values must be non-empty. Otherwise the call does nothing. The source is the stored
	 * "user_name", or "" when no value is stored.
	 */
	fun submitCredentials(email: String?, password: String?) {
		val source = sharedPreferences.getString("user_name", "").toString()
		if (!password.isNullOrEmpty() && !email.isNullOrEmpty()) {
			viewModel.startSiSu(password, email, source, 3)
		}
	}

	override fun onCredentialsReceived(email: String?, password: String?) {
		submitCredentials(email, password)
	}

	/**
	 * postValue lets this run off the main thread. Observers receive the fixed
	 * "GOOGLE_SISU_FAILED" code.
	 */
	override fun onGoogleSignInFailed() {
		tracker.track(Analytics.AnalyticsEvent.SISU_SOCIAL_AUTH_ERROR, "Network", "Google")
		viewModel.socialAuthErrorLiveData.postValue("GOOGLE_SISU_FAILED")
	}
}
