/*
 * Drives sign-in and sign-up: it checks an email with the backend, signs in with a password, signs
 * up by email through a unique WorkManager job, creates guest accounts and starts Facebook or
 * Google sign-in. Each outcome reaches the screens through LiveData fields. siSuMethod records the
 * path taken; onUserSignedIn throws while it is still 0, and finishSiSu reads it to choose the
 * analytics method and the social account to link. Blocking network calls run on Dispatchers.IO in
 * viewModelScope, so most results are sent with postValue.
 */
package com.soltator.viewModels

import android.content.SharedPreferences
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.orders.ui.FacebookConnector
import app.orders.ui.GoogleConnector
import app.orders.ui.KeyboardUtils
import app.orders.ui.SingleLiveEvent
import app.orders.ui.SisuScreen
import app.viewmodel.callbacks.BaseViewModel
import app.viewmodel.callbacks.ExternalSignInTask

import b9.ConnectResultObserver


import analytics.Analytics

import com.soltator.CoreApplication
import com.soltator.jsonModels.SocialNetwork
import com.soltator.models.Country
import com.soltator.models.InputFieldErrorModel
import com.soltator.restmanager.jsonModels.EmailValidityCheckModel
import com.soltator.restmanager.models.UserBackend
import com.soltator.retrofit.SoltatorGoRestInterface
import com.soltator.startup.AnalysisInitializer
import com.soltator.views.designcomponents.ClickablePatternType
import com.soltator.views.designcomponents.ErrorMessageType

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import market.MarketSettingsProvider
import market.ServiceImpl

import search.SearchLoader

import flags.FeatureFlags

import androidx.work.WorkInfo
import androidx.work.WorkManager

import session.UserSession

import locale.LocaleUtils

import zq.UserSetupJob

class SiSuViewModel(
    private val mPrefs: SharedPreferences,
    private val tracker: Analytics,
    private val api: SoltatorGoRestInterface,
    private val jobManager: SearchLoader,
    workManager: WorkManager
) : BaseViewModel() {
    val stateLiveData = MutableLiveData<SisuScreen>()
    val validatedEmailLiveData = MutableLiveData<String>()
    /** The address picked from the device's saved accounts, for the e-mail field. */
    @JvmField val email = MutableLiveData<String>()
    val countryLiveData = SingleLiveEvent<Country>()
    val emailErrorLiveData = SingleLiveEvent<InputFieldErrorModel>()
    val loadingLiveData = SingleLiveEvent<Boolean>()
    val busyLiveData = SingleLiveEvent<Boolean>()
    val signUpSuccessLiveData = SingleLiveEvent<Boolean>()
    val accountDeletedLiveData = SingleLiveEvent<Boolean>()
    val passwordErrorLiveData = SingleLiveEvent<String>()
    val signedInLiveData = SingleLiveEvent<Boolean>()
    val credentialsErrorLiveData = SingleLiveEvent<String>()
    val termsAcceptedLiveData = SingleLiveEvent<Boolean>()
    val newsletterLiveData = SingleLiveEvent<Boolean>()
    val nonExistingUserLiveData = SingleLiveEvent<Boolean>()
    val resendLiveData = SingleLiveEvent<Boolean>()
    /**
     * Starts at 0 so the increments in signInUser, which only run when value is non-null, have a
     * number to add to.
     */
    val failedAttemptsLiveData = SingleLiveEvent<Int>().apply { value = 0 }
    val warningDismissedLiveData = MutableLiveData<Boolean>()
    val socialAuthErrorLiveData = SingleLiveEvent<String>()
    /** The social sign-ins asked for; the screen runs the provider's sign-in. */
    val facebookLoginRequested = SingleLiveEvent<Boolean>()
    val googleLoginRequested = SingleLiveEvent<Boolean>()
    /** Whether the password typed again on the sign-up details differs (androidx.lifecycle.p_2 22 shows it). */
    val passwordMatchErrorLiveData = SingleLiveEvent<Boolean>()
    /** The id of the sign-up's CreateUserWorker request, while it runs. */
    var signUpRequestId: java.util.UUID? = null
    /** The sign-in method the guest path signs up with (4, unregistered). */
    var loginType: Int = 0
    val workInfosLiveData: LiveData<List<WorkInfo>>
    /**
     * Both are set by startSiSu and used by finishSiSu to link the social account.
     */
    private var externalUserId: String? = null
    private var accessToken: String? = null
    private var uri: Uri? = null
    // 0 until a sign-in method has been chosen
    private var siSuMethod: Int = 0
    private var validatedUserEmail: String? = null
    /**
     * Set by setPassword or signInUser; signUpUser reads it, so calling that first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var password: String

    init {
        // Follows every WorkInfo of the unique work named CreateUserWorker, so a screen can watch
        // the sign-up job's state.
        workInfosLiveData = workManager.getWorkInfosForUniqueWorkLiveData("CreateUserWorker")
    }

    fun getSiSuMethod() = siSuMethod

    /**
     * Returns an empty string, not null, when no email has been validated.
     */
    fun getEmailAddress() = getValidatedUserEmail()

    fun showLoading(show: Boolean) {
        // postValue, so this can be called from any thread.
        loadingLiveData.postValue(show)
    }

    /** The landing screen's loading overlay shows while a social sign-in runs (ExternalSignInTask ends it). */
    fun startFacebookSiSu() {
        showLoading(true)
        facebookLoginRequested.postValue(true)
    }

    fun startGoogleSiSu() {
        showLoading(true)
        googleLoginRequested.postValue(true)
    }

    /** Asks the backend about the address; one it accepts leads on to the password screen, or to sign-up when it has no account. */
    fun validateEmailOnServer(email: String) {
        // execute() blocks, so the check runs on Dispatchers.IO, and every update below uses
        // postValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = api.checkEmailValidity(email).execute()
                val validity = response.body()
                // A non-successful reply and an empty body both take the error branch, which
                // clears busy and posts the message from the parsed error body; that message may
                // be null.
                if (response.isSuccessful && validity != null) {
                    validateEmail(validity, email) {
                        stateLiveData.postValue(if (validity.exists) SisuScreen.EnterPasswordFragment else SisuScreen.CreatePasswordFragment)
                    }
                } else {
                    setBusy(false)
                    errorMessageLiveData.postValue(com.google.android.play.core.appupdate.d_2.J0(response.errorBody())?.error?.message)
                }
            } catch (ioe: IOException) {
                setBusy(false)
                // An IOException is reported as the fixed key NO_INTERNET rather than as a
                // message.
                errorMessageLiveData.postValue("NO_INTERNET")
            }
        }
    }

    fun setPassword(password: String) {
        this.password = password
    }

    /**
     * Sign-up with the email and password of the earlier steps (a user signed in by a link: theirs): with the
     * password typed again the same, CreateUserWorker creates and signs in the account; false when it differs.
     */
    fun signUpUser(passwordAgain: String): Boolean {
        val differ = passwordAgain != password
        // Set on both outcomes, so a mismatch shown earlier clears once the passwords agree.
        // setValue requires the main thread.
        passwordMatchErrorLiveData.value = differ
        if (differ) {
            return false
        }
        // A non-zero method must be set before onUserSignedIn runs after the work finishes.
        siSuMethod = 1
        // Falls back to the saved pref_key_email and then to an empty string, so the worker always
        // gets a non-null email.
        val email = validatedUserEmail ?: mPrefs.getString("pref_key_email", "") ?: ""
        // The newsletter opt-in counts only when the value is exactly true; null, meaning never
        // set, counts as no.
        signUpRequestId = com.soltator.workers.CreateUserWorker.enqueue(email, password, newsletterLiveData.value == true)
        return true
    }

    /** The sign-up's work ended: a created account is loaded as the signed-in user; a refusal shows its message. */
    fun onSignUpWorkFinished(succeeded: Boolean, message: String?) {
        // Cleared first so a new sign-up can start. The failure message is set with value, so this
        // must be called on the main thread.
        signUpRequestId = null
        if (!succeeded) {
            errorMessageLiveData.value = message
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null body skips onUserSignedIn, but success is still posted.
                api.getUser(null).execute().body()?.let { onUserSignedIn(it) }
                signUpSuccessLiveData.postValue(true)
            } catch (ioe: IOException) {
                errorMessageLiveData.postValue("NO_INTERNET")
            }
        }
    }

    /** Signs up and in with a new account that has no email yet (an unregistered user); runs off the main thread. */
    fun continueAsGuest() {
        // onUserSignedIn throws while siSuMethod is 0, so loginType has to be set before this is
        // called.
        siSuMethod = loginType
        try {
            // Blocking calls. The account must be created and then logged in with its own email
            // and an empty password; any failure posts false.
            val created = api.createUnregisteredUser(HashMap()).execute()
            val user = created.body()
            if (created.isSuccessful && user != null && LocaleUtils.login(user.email, "").isSuccessful) {
                api.getUser(null).execute().body()?.let { onUserSignedIn(it) }
                signUpSuccessLiveData.postValue(true)
            } else {
                signUpSuccessLiveData.postValue(false)
            }
        } catch (ioe: IOException) {
            signUpSuccessLiveData.postValue(false)
        }
        // Reached on every outcome, including IOException, so the loading overlay is always
        // cleared.
        showLoading(false)
    }
    fun getValidatedUserEmail() = validatedUserEmail ?: ""

    fun finishSiSu() {
        // Uses the current user id, so it must run after a sign-in has made the user current.
        tracker.identifyUser(CoreApplication.getCurrentUserId())
        tracker.setUserId(CoreApplication.getCurrentUserId())
        MarketSettingsProvider.refresh()
        jobManager.enqueue(UserSetupJob())
        ServiceImpl.getInstance().reset()

        // A new account starts with zero followings and invites, and with the news badge shown.
        mPrefs.edit()
            .putInt("total_followings", 0)
            .putInt("total_invited", 0)
            .putBoolean("IS_NEWS_BADGE_TO_BE_SHOWED_FOR_NEW_USER", true)
            .apply()

        val method = getSiSuMethod()
        // 0 means no method was chosen and becomes -1, which falls to the email case; otherwise
        // FeatureFlags.ordinalOf gives 2 for Google, 1 for Facebook or 3 for unregistered.
        when (if (method == 0) -1 else FeatureFlags.ordinalOf(method)) {
            2 -> {
                tracker.trackSignUp(Analytics.AuthMethod.GOOGLE)
                GoogleConnector()
                // Links the Google identity from startSiSu's externalUserId and accessToken to the
                // new account.
                GoogleConnector.connect(externalUserId, accessToken, null)
            }
            1 -> {
                tracker.trackSignUp(Analytics.AuthMethod.FACEBOOK)
                FacebookConnector()
                // The Facebook link request is queued asynchronously, and ConnectResultObserver
                // receives its result.
                api.connectToSocialNetwork(
                    SocialNetwork.facebook,
                    externalUserId,
                    accessToken
                ).enqueue(
                    ConnectResultObserver()
                )
            }
            3 -> {
                tracker.trackSignUp(Analytics.AuthMethod.UNREGISTERED)
            }
            else -> {
                tracker.trackSignUp(Analytics.AuthMethod.EMAIL)
            }
        }
    }

    fun setState(state: SisuScreen?) {
        stateLiveData.setValue(state)
    }

    /**
     * Makes userBackend the current user, initializes analysis, records the sign-in method and
     * user id in analytics, marks the profile as modified and clears the account_deleted flag.
     */
    fun onUserSignedIn(userBackend: UserBackend) {
        AnalysisInitializer().create(CoreApplication.getContext())
        LocaleUtils.setCurrentUser(userBackend)
        KeyboardUtils.onUserChanged(userBackend)

        // This runs after the user has already been set globally; any path that reaches here with
        // no method chosen fails with the same exception an unset lateinit would raise.
        if (siSuMethod == 0) {
            throw UninitializedPropertyAccessException(
                "lateinit property currentSiSuMethod has not been initialized"
            )
        }
        // Only ordinals 0 to 2 record a sign-in method; for example, the unregistered ordinal 3
        // records none.
        when (FeatureFlags.ordinalOf(siSuMethod)) {
            0 -> {
                tracker.trackSignIn(Analytics.AuthMethod.EMAIL)
                tracker.setSignInMethod(Analytics.AuthMethod.EMAIL)
            }
            1 -> {
                tracker.trackSignIn(Analytics.AuthMethod.FACEBOOK)
                tracker.setSignInMethod(Analytics.AuthMethod.FACEBOOK)
            }
            2 -> {
                tracker.trackSignIn(Analytics.AuthMethod.GOOGLE)
                tracker.setSignInMethod(Analytics.AuthMethod.GOOGLE)
            }
        }

        tracker.setUserId(userBackend.id.toLong())

        // Two separate edits, each written asynchronously by apply().
        mPrefs.edit().putBoolean("profile_modified", true).apply()

        mPrefs.edit().remove("account_deleted").apply()
    }

    private fun fetchUserRoles() {
        // Blocking call, so it must run off the main thread. Roles are stored only on success; a
        // failed reply leaves them unchanged.
        val response = api.getUserRoles(CoreApplication.getCurrentUserId()).execute()
        if (response.isSuccessful) {
            UserSession.setRoles(response.body())
        }
    }

    /**
     * Posts to busyLiveData. postValue lets it be called from
     * background threads.
     */
    fun setBusy(b: Boolean) {
        busyLiveData.postValue(b)
    }

    fun signInUser(email: String, password: String) {
        // Stored before the request so onUserSignedIn and any later sign-up can read them.
        validatedUserEmail = email
        this.password = password
        siSuMethod = 1

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val loginResponse = LocaleUtils.login(email, password)
                var response = loginResponse

                // A successful login is not enough: the user must also be fetched before
                // signedInLiveData gets true.
                if (response.isSuccessful) {
                    val userResponse = api.getUser(null).execute()
                    if (userResponse.isSuccessful) {
                        userResponse.body()?.let { onUserSignedIn(it) }
                        // Roles are fetched before signedIn is posted; an IOException here goes to
                        // the catch below, which posts false.
                        fetchUserRoles()
                        signedInLiveData.postValue(true)
                    } else {
                        signedInLiveData.postValue(false)
                        failedAttemptsLiveData.value?.let {
                            failedAttemptsLiveData.postValue(it + 1)
                        }
                    }
                } else {
                    setBusy(false)
                    // The counter goes up both for a rejected login and, above, for a failed user
                    // fetch.
                    failedAttemptsLiveData.value?.let {
                        failedAttemptsLiveData.postValue(it + 1)
                    }

                    val error =
                        com.google.android.play.core.appupdate.d_2.J0(
                            response.errorBody()
                        )
                    if (error != null) {
                        error.getError()?.let {
                            // The error code picks where it goes: non_existing_user and
                            // invalid_credentials have their own LiveData, and any other code goes
                            // to the general error message. If the body cannot be parsed, nothing
                            // is posted.
                            when (it.code) {
                                "non_existing_user" -> {
                                    nonExistingUserLiveData.postValue(true)
                                }
                                "invalid_credentials" -> {
                                    credentialsErrorLiveData.postValue(it.message)
                                }
                                else -> {
                                    errorMessageLiveData.postValue(it.message)
                                }
                            }
                        }
                    }
                }
            } catch (ioe: IOException) {
                // A network failure posts false without counting an attempt or clearing busy.
                signedInLiveData.postValue(false)
            }
        }
    }

    fun startSiSu(externalUserId: String, accessToken: String, email: String?, siSuMethod: Int) {
        android.support.v4.media.d_2.p(siSuMethod, "siSuMethod")
        this.externalUserId = externalUserId
        this.accessToken = accessToken
        this.validatedUserEmail = email
        // Posted so the screen can show the address the provider returned, which may be null.
        validatedEmailLiveData.postValue(email)
        this.siSuMethod = siSuMethod
        // ExternalSignInTask is the coroutine body; it receives this view model so it can report
        // back, and runs on Dispatchers.IO.
        viewModelScope.launch(
            Dispatchers.IO,
            block = ExternalSignInTask(siSuMethod, externalUserId, accessToken, this@SiSuViewModel)
        )
    }

    /**
     * Checks the server's verdict in this order: suggestion, warning, error, valid. The first one
     * present wins, so a reply with both a warning and valid true shows the warning and does not
     * call next. Only the error case leaves validatedUserEmail unchanged, and a reply with none of
     * these still calls next, without an analytics event.
     */
    private fun validateEmail(
        validity: EmailValidityCheckModel,
        validatedEmail: String?,
        next: Function0<Unit>
    ) {
        if (validity.suggestionModel != null) {
            setBusy(false)
            this.validatedUserEmail = validatedEmail
            emailErrorLiveData.postValue(
                InputFieldErrorModel(
                    ErrorMessageType.WARNING,
                    validity.suggestionModel.message, true, ClickablePatternType.EMAIL
                )
            )
            tracker.trackEvent(
                Analytics.AnalyticsEvent.SISU_EMAIL_SCREEN_VALIDATION_RESPONSE,
                "status",
                "suggestion"
            )
        } else if (validity.warning != null) {
            setBusy(false)
            this.validatedUserEmail = validatedEmail
            emailErrorLiveData.postValue(
                InputFieldErrorModel(
                    ErrorMessageType.WARNING,
                    validity.warning
                )
            )
            tracker.trackEvent(
                Analytics.AnalyticsEvent.SISU_EMAIL_SCREEN_VALIDATION_RESPONSE,
                "status",
                "warning"
            )
        } else if (validity.error != null) {
            setBusy(false)
            emailErrorLiveData.postValue(
                InputFieldErrorModel(
                    ErrorMessageType.BLOCKER,
                    validity.error
                )
            )
            tracker.trackEvent(
                Analytics.AnalyticsEvent.SISU_EMAIL_SCREEN_VALIDATION_RESPONSE,
                "status",
                "error"
            )
        } else if (validity.valid) {
            this.validatedUserEmail = validatedEmail
            // next runs before the valid event is tracked, so the screen change is posted first.
            next()
            tracker.trackEvent(
                Analytics.AnalyticsEvent.SISU_EMAIL_SCREEN_VALIDATION_RESPONSE,
                "status",
                "valid"
            )
        } else {
            this.validatedUserEmail = validatedEmail
            next()
        }
    }
}
