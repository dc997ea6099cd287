/*
 * Wires SiSuViewModel's live data to this activity: each state change replaces the fragment in
 * fragment_container, the signed-in and signed-up flags lead to openHome, and social login
 * requests start Facebook's or Google's SDK, whose results go back through startSiSu with a method
 * code (2 for Facebook, 3 for Google). All observers are registered before the first setState, so
 * the first screen reaches show. Both error streams hide the loading indicator before a message
 * appears.
 */
package com.soltator.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.soltator.fragments.sisu.CreatePasswordFragment;
import com.soltator.fragments.sisu.EnterEmailFragment;
import com.soltator.fragments.sisu.GuestUserWarningFragment;
import com.soltator.fragments.sisu.MagicLinkFragment;
import com.soltator.fragments.sisu.UserLandingFragment;
import com.soltator.fragments.sisu.UserSignInFragment;
import com.soltator.fragments.sisu.UserSignupDetailsFragment;
import com.soltator.viewModels.SiSuViewModel;

import app.orders.ui.MessageUtils;
import app.orders.ui.SisuScreen;
import social.SocialLoginCallback;
import soltator.web.app.R;

/**
 * The sign-in/sign-up flow: shows the screen that SiSuViewModel's state names, starting at the landing
 * screen (or the step its intent's link names), and opens the home screen once the user is signed in or
 * signed up. Errors of the flow show as a message.
 */
public class SiSuActivity extends BaseActivity {
    /**
     * Request code given to startActivityForResult for Google's sign-in intent; onActivityResult
     * compares against it to pick out Google's result.
     */
    static final int REQUEST_GOOGLE_SIGN_IN = 9001;

    public SiSuViewModel viewModel;
    /**
     * Created on the first Facebook sign-in; while it is null, onActivityResult skips the Facebook
     * check.
     */
    CallbackManager facebookCallbacks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        viewModel = new ViewModelProvider(this).get(SiSuViewModel.class);
        // Each new SisuScreen value swaps the fragment via show; after recreation LiveData hands
        // the latest state to this new observer, so the current step is shown again.
        viewModel.getStateLiveData().observe(this, this::show);
        viewModel.getSignedInLiveData().observe(this, signedIn -> {
            if (signedIn) {
                openHome();
            }
        });
        viewModel.getSignUpSuccessLiveData().observe(this, signedUp -> {
            if (signedUp) {
                // On sign-up, the view model's finishSiSu runs before openHome starts the home
                // screen and finishes this activity.
                viewModel.finishSiSu();
                openHome();
            }
        });
        viewModel.getFacebookLoginRequested().observe(this, requested -> facebookSignIn());
        viewModel.getGoogleLoginRequested().observe(this, requested -> {
            // The options ask Google for the account's email, which onActivityResult then passes
            // to startSiSu.
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
            startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), REQUEST_GOOGLE_SIGN_IN);
        });
        viewModel.errorMessageLiveData.observe(this, message -> {
            viewModel.showLoading(false);
            // Example: the message "NO_INTERNET" shows no_internet_connection, null shows the
            // generic try-again text, and any other string is shown as it is.
            MessageUtils.show(this, "NO_INTERNET".equals(message) ? getString(R.string.no_internet_connection)
                    : message != null ? message : getString(R.string.something_went_wrong_please_try_again_later));
        });
        viewModel.getSocialAuthErrorLiveData().observe(this, error -> {
            viewModel.showLoading(false);
            MessageUtils.show(this, getString(R.string.sisu_social_sign_in_failed));
        });
        // Only on a fresh start; after recreation the view model already holds the state, and
        // setting it again would reset the user's step.
        if (savedInstanceState == null) {
            // A sign-in step named by the link (AccountNavigator.openDeepLink), else the landing screen
            Uri link = getIntent().getData();
            // The whole link string must equal "sisu_create_password"; any other link, or none,
            // starts at the landing screen.
            viewModel.setState(link != null && "sisu_create_password".equals(link.toString()) ? SisuScreen.CreatePasswordFragment : SisuScreen.LandingFragment);
        }
    }

    /** Facebook's sign-in (its SDK started on first use); its account signs in with method 2. */
    void facebookSignIn() {
        // The callback manager is created and registered once; later calls only start the login.
        if (facebookCallbacks == null) {
            if (!FacebookSdk.isInitialized()) {
                FacebookSdk.sdkInitialize(getApplicationContext());
            }
            facebookCallbacks = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(facebookCallbacks, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult result) {
                    viewModel.startSiSu(result.getAccessToken().getUserId(), result.getAccessToken().getToken(), null, 2);
                }

                @Override
                public void onCancel() {
                    // A cancelled login only hides the loading indicator; no message is shown.
                    viewModel.showLoading(false);
                }

                @Override
                public void onError(@NonNull FacebookException error) {
                    // postValue delivers on the main thread whatever thread this runs on; the
                    // observer in onCreate then shows sisu_social_sign_in_failed.
                    viewModel.getSocialAuthErrorLiveData().postValue("FACEBOOK_SISU_FAILED");
                }
            });
        }
        LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("email"));
    }

    /** A Google account signs in (method 3); a failed Google sign-in is reported by the screen shown. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook's callback manager sees every result first; when it handles one, the Google
        // path is skipped.
        if (facebookCallbacks != null && facebookCallbacks.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        if (requestCode != REQUEST_GOOGLE_SIGN_IN) {
            return;
        }
        try {
            // getResult throws ApiException when the sign-in failed or was cancelled, which leads
            // to the catch below.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            // A null ID token is sent as an empty string.
            viewModel.startSiSu(account.getId(), account.getIdToken() != null ? account.getIdToken() : "", account.getEmail(), 3);
        } catch (ApiException e) {
            Fragment screen = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // Only a screen that implements SocialLoginCallback is told; any other screen shows
            // nothing.
            if (screen instanceof SocialLoginCallback) {
                ((SocialLoginCallback) screen).onGoogleSignInFailed();
            }
        }
    }

    /**
     * Maps each SisuScreen to a new fragment: EnterPasswordFragment maps to UserSignInFragment,
     * and LandingFragment or any unlisted state to UserLandingFragment.
     */
    void show(SisuScreen screen) {
        Fragment fragment;
        switch (screen) {
            case EnterEmailFragment:
                fragment = new EnterEmailFragment();
                break;
            case EnterPasswordFragment:
                fragment = new UserSignInFragment();
                break;
            case GuestUserWarningFragment:
                fragment = new GuestUserWarningFragment();
                break;
            case MagicLinkFragment:
                fragment = new MagicLinkFragment();
                break;
            case CreatePasswordFragment:
                fragment = new CreatePasswordFragment();
                break;
            case UserSignupDetailsFragment:
                fragment = new UserSignupDetailsFragment();
                break;
            default:
                fragment = new UserLandingFragment();
                break;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment);
        // The sign-up steps go back (their toolbar's back) to the step before them.
        if (screen == SisuScreen.CreatePasswordFragment || screen == SisuScreen.UserSignupDetailsFragment) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * Starts MainActivity by class name with this intent's link and clears the task, so back does
     * not return to sign-in.
     */
    void openHome() {
        Intent intent = new Intent().setClassName(this, "com.soltator.activities.MainActivity");
        intent.setData(getIntent().getData());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
