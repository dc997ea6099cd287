/*
 * Drives the sign-in and sign-up activity through its fragments by typing into their bound fields
 * and clicking their buttons. Each test then checks where the flow ended: the MainActivity intent
 * it started, the current user id, the stored email preference, a field's error text or a
 * snackbar. Before each test a user with a known email and password is put in the local backend
 * and the AppHolder singleton is reset; after each test the static access tokens are cleared, so
 * sign-in state does not carry over. Between steps the main looper is idled, or await polls until
 * an asynchronous result shows.
 */
package com.soltator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.await;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.soltator.CoreApplication;
import com.soltator.fragments.sisu.CreatePasswordFragment;
import com.soltator.fragments.sisu.EnterEmailFragment;
import com.soltator.fragments.sisu.GuestUserWarningFragment;
import com.soltator.fragments.sisu.UserSignInFragment;
import com.soltator.fragments.sisu.UserSignupDetailsFragment;
import com.soltator.views.designcomponents.CustomTextInputFieldWithError;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.LocalBackend;
import database.AppHolder;
import locale.LocaleUtils;
import soltator.web.app.R;

@RunWith(RobolectricTestRunner.class)
public class SiSuActivityTest {
    /**
     * Built in setUp; the guest test replaces it with an activity built after it changes the
     * preferences.
     */
    SiSuActivity activity;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // The database of an earlier test's application is closed: this test's application opens its own.
        Field holder = AppHolder.class.getDeclaredField("instance");
        holder.setAccessible(true);
        // The field is static, so the reflective set takes null as its target; this has to happen
        // before the activity is built below.
        holder.set(null, null);
        JsonObject user = new JsonObject();
        user.addProperty("email", "ann@example.com");
        user.addProperty("password", "s3cret");
        // This account is the one the sign-in tests find; the sign-up tests use fresh addresses
        // instead.
        LocalBackend.get().put("users", user);
        // setup() runs the activity through its start-up lifecycle, and idle() then runs the work
        // it posted to the main thread so the first screen's views exist.
        activity = Robolectric.buildActivity(SiSuActivity.class).setup().get();
        idle();
    }

    @After
    public void signOut() {
        // Leaves the next test signed out; a token left here would carry this test's user into the
        // next one.
        LocaleUtils.accessTokens = null;
    }

    /**
     * Runs the tasks queued on the main looper, such as fragment transactions posted by a click.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The fragment now in the activity's container, which is the step of the flow on screen.
     */
    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Goes from the start screen to the email step and submits the address. For a known address
     * the flow is expected to move to the sign-in fragment, which await waits for.
     */
    private UserSignInFragment enterEmail(String email) throws InterruptedException {
        activity.findViewById(R.id.btn_email_continue).performClick();
        idle();
        EnterEmailFragment emailScreen = (EnterEmailFragment) screen();
        emailScreen.binding.customViewEmail.binding.editText.setText(email);
        emailScreen.binding.layoutCta.button.performClick();
        await(() -> screen() instanceof UserSignInFragment);
        return (UserSignInFragment) screen();
    }

    @Test
    public void emailSignInGoesHomeAsTheUser() throws InterruptedException {
        // Ann's account was put in the backend in setUp, so her address leads to the password
        // screen.
        UserSignInFragment passwordScreen = enterEmail("ann@example.com");
        passwordScreen.binding.customViewPassword.binding.editText.setText("s3cret");
        passwordScreen.binding.layoutCta.button.performClick();
        // peek leaves the intent in place, so getNextStartedActivity below still returns it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.soltator.activities.MainActivity", next.getComponent().getClassName());
        // A positive id means someone is signed in; the failure tests expect 0 instead.
        assertTrue(CoreApplication.getCurrentUserId() > 0);
        // The signed-in address is kept in the app's preferences under this key.
        assertEquals("ann@example.com", CoreApplication.instance.getPreferences().getString("pref_key_email", null));
    }

    @Test
    public void aWrongPasswordIsShownOnThePasswordField() throws InterruptedException {
        UserSignInFragment passwordScreen = enterEmail("ann@example.com");
        passwordScreen.binding.customViewPassword.binding.editText.setText("wrong");
        passwordScreen.binding.layoutCta.button.performClick();
        // The error view is captured once so the lambda only polls its visibility.
        View error = passwordScreen.binding.customViewPassword.binding.errorText;
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("wrong password", passwordScreen.binding.customViewPassword.binding.errorText.getText().toString());
        // A rejected password leaves the app signed out.
        assertEquals(0L, CoreApplication.getCurrentUserId());
    }

    /** A new address, on through the password step to the sign-up details. */
    private UserSignupDetailsFragment signUpDetails(String email) throws InterruptedException {
        activity.findViewById(R.id.btn_email_continue).performClick();
        idle();
        EnterEmailFragment emailScreen = (EnterEmailFragment) screen();
        emailScreen.binding.customViewEmail.binding.editText.setText(email);
        emailScreen.binding.layoutCta.button.performClick();
        // An address the backend does not know leads to the create-password step instead of
        // sign-in.
        await(() -> screen() instanceof CreatePasswordFragment);
        CreatePasswordFragment passwordScreen = (CreatePasswordFragment) screen();
        ((CustomTextInputFieldWithError) passwordScreen.binding.passwordField).binding.editText.setText("Newpass1");
        passwordScreen.binding.layoutCta.button.performClick();
        // After idling, the details fragment is expected in the container; the cast throws if the
        // flow went elsewhere.
        idle();
        return (UserSignupDetailsFragment) screen();
    }

    @Test
    public void aNewEmailSignsUpAndGoesHome() throws InterruptedException {
        // nanoTime makes the address unique, so it cannot already be in the backend from another
        // test.
        String email = "new-" + System.nanoTime() + "@example.com";
        UserSignupDetailsFragment details = signUpDetails(email);
        assertFalse(details.binding.layoutCta.button.isEnabled()); // until the terms are accepted
        details.binding.terms.performClick();
        // This differs from the Newpass1 created on the previous step; the test expects the submit
        // to show the validation group and go no further.
        details.binding.inputField.binding.editText.setText("Newpass2");
        details.binding.layoutCta.button.performClick();
        idle();
        assertEquals(View.VISIBLE, details.binding.validationGroup.getVisibility());

        // Now the password matches the one created earlier, so the next submit is expected to sign
        // up.
        details.binding.inputField.binding.editText.setText("Newpass1");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // a pause between taps
        details.binding.layoutCta.button.performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("com.soltator.activities.MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(email, CoreApplication.instance.getPreferences().getString("pref_key_email", null));
        // Exactly one stored user has the new address, so the sign-up created a single account.
        assertEquals(1, LocalBackend.get().all("users").stream().filter(u -> u.has("email") && email.equals(u.get("email").getAsString())).count());
    }

    @Test
    public void aSignUpTheBackendRefusesShowsItsMessage() throws InterruptedException {
        // A unique address again, so only the row inserted below can clash with it.
        String email = "taken-" + System.nanoTime() + "@example.com";
        UserSignupDetailsFragment details = signUpDetails(email);
        JsonObject other = new JsonObject(); // the address was taken meanwhile
        other.addProperty("email", email);
        other.addProperty("password", "x");
        // Because this row is stored after the details screen was reached, the earlier steps pass
        // and only the final sign-up is refused; the screen is expected to show the backend's
        // message in a snackbar.
        LocalBackend.get().put("users", other);
        details.binding.terms.performClick();
        details.binding.inputField.binding.editText.setText("Newpass1");
        details.binding.layoutCta.button.performClick();
        // The snackbar text view exists only once a snackbar is shown, so its appearance is what
        // the test waits for.
        await(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("an account with this email exists", ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertEquals(0L, CoreApplication.getCurrentUserId());
    }

    @Test
    public void anInvalidEmailStaysOnTheEmailScreen() {
        activity.findViewById(R.id.btn_email_continue).performClick();
        idle();
        EnterEmailFragment emailScreen = (EnterEmailFragment) screen();
        // "ann@" has no domain part; the screen rejects it on its own, stays on the email fragment
        // and shows the invalid-email string.
        emailScreen.binding.customViewEmail.binding.editText.setText("ann@");
        emailScreen.binding.layoutCta.button.performClick();
        idle();
        assertTrue(screen() instanceof EnterEmailFragment);
        assertEquals(activity.getString(R.string.invalid_email_error), emailScreen.binding.customViewEmail.binding.errorText.getText().toString());
    }

    @Test
    public void aGuestGetsAnAccountAndGoesHome() throws InterruptedException {
        // commit() writes the override synchronously, and the activity is rebuilt afterwards so
        // that it reads the override; the activity from setUp was built without it.
        CoreApplication.instance.getPreferences().edit().putString("tweak_overrides", "{\"new_app_sisu\":\"with_unverified_users\"}").commit();
        activity = Robolectric.buildActivity(SiSuActivity.class).setup().get();
        idle();
        View guest = activity.findViewById(R.id.tv_continue_as_guest);
        // With this override the continue-as-guest link is shown.
        assertEquals(View.VISIBLE, guest.getVisibility());
        guest.performClick();
        idle();
        GuestUserWarningFragment warning = (GuestUserWarningFragment) screen();
        // Confirming on the warning fragment is expected to give the guest an account (a positive
        // user id) and start the next screen.
        warning.binding.tvContinueAsGuest.performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(CoreApplication.getCurrentUserId() > 0);
    }

    @Test
    public void aFailedGoogleSignInIsReported() {
        // The Google option starts an activity for a result and shows the loading overlay until
        // that result comes back.
        activity.findViewById(R.id.btn_google_continue).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_loading).getVisibility());
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled result with no data stands for a failed sign-in. The screen is expected to
        // show the failure snackbar, hide the overlay and stay signed out.
        shadowOf(activity).receiveResult(signIn, android.app.Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(activity.getString(R.string.sisu_social_sign_in_failed),
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.fl_loading).getVisibility());
        assertEquals(0L, CoreApplication.getCurrentUserId());
    }
}
