/*
 * Holds the steps that the social tests share. signIn builds on ShopBackend.signIn and adds an
 * alias, a country and an order count to the backend's user record, and marks the profile as set
 * up in the preferences. user, follows and following write and read backend collections. tab,
 * click and open build activities through Robolectric, where click takes the intent a click
 * started. texts and withText walk the view tree depth-first and read only shown views.
 */
package social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.soltator.CoreApplication;
import com.soltator.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import shop.ShopBackend;

/** The social tests' steps: a registered user signed in, users and follows in the backend, screens opened and read as shown. */
public final class Social {
    private Social() {
    }

    /** A signed-in user who registered (as the sign-in stores it) and ordered before; returns the user's id. */
    public static long signIn(String alias) throws Exception {
        long id = ShopBackend.signIn().getId();
        // Looks the new user up in the backend's users by id; get() fails the test if the sign-in
        // created no record.
        JsonObject me = ShopBackend.server.all("users").stream().filter(u -> u.get("id").getAsLong() == id).findFirst().get();
        me.addProperty("alias", alias);
        me.addProperty("country", "us");
        // A count above zero makes the user appear to have ordered before.
        me.addProperty("purchase_order_count", 2);
        // With these preferences the app treats the profile as filled in.
        CoreApplication.instance.getPreferences().edit().putBoolean("profile_modified", true)
                .putString("pref_key_country", "us").putString("pref_key_alias", alias).commit();
        return id;
    }

    public static long user(String alias) {
        // The keys are unquoted and the strings single-quoted, which parse because Gson reads
        // leniently by default; the backend assigns the returned id.
        return ShopBackend.server.put("users", ShopBackend.json("{alias: '" + alias + "', visibility: 'all', country: 'us', is_featured: false}")).get("id").getAsLong();
    }

    public static void follows(long follower, long followee) {
        ShopBackend.server.put("follows", ShopBackend.json("{follower_id: " + follower + ", followee_id: " + followee + "}"));
    }

    public static boolean following(long follower, long followee) {
        // True if any stored follow matches both ids; with no follows at all it is false.
        return ShopBackend.server.all("follows").stream()
                .anyMatch(f -> f.get("follower_id").getAsLong() == follower && f.get("followee_id").getAsLong() == followee);
    }

    /** The home screen on a tab (show_tab, as the app opens it), and the tab's fragment. */
    public static <T extends Fragment> T tab(int tab, Class<T> type) {
        // show_tab picks the tab the home screen starts on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("show_tab", tab);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        // Each tab's fragment is tagged "f" plus its number, so tab 3 is "f3"; the cast fails if
        // the fragment has another type.
        return type.cast(home.getSupportFragmentManager().findFragmentByTag("f" + tab));
    }

    public static View byId(View root, String name) {
        // Turns an id name into the app's resource id, so tests can find views by the names used
        // in layouts.
        return root.findViewById(root.getResources().getIdentifier(name, "id", "soltator.web.app"));
    }

    /** Clicks the view and opens the activity that the click started, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T click(View view, Class<T> expected) throws Exception {
        view.performClick();
        // The click may post its startActivity to the main looper, so the looper runs before the
        // intent is read.
        ShadowLooper.idleMainLooper();
        // The view's context can be a wrapper, such as a themed one, around the activity that
        // records started intents.
        Activity from = (Activity) unwrap(view);
        Intent next = shadowOf(from).getNextStartedActivity();
        // Compares class names, so a click that started a different activity fails here instead of
        // at the cast.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return (T) open(next);
    }

    public static Activity open(Intent intent) throws ClassNotFoundException {
        // The activity class is loaded by the name in the intent, so any activity an intent names
        // can be built.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup and visible take the activity through its creation steps and attach its window, so
        // its views report themselves as shown.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static Object unwrap(View view) {
        android.content.Context context = view.getContext();
        // Unwraps until it reaches an activity or a context that wraps nothing more, and returns
        // that context.
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** The texts of the visible text views under the view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view hides its whole subtree, so none of its children is read.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, so blank labels do not count toward list sizes such as the 3
        // or 5 that tests wait for.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in order after their parent, so texts come out in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first visible text view showing the text. */
    public static View withText(View root, String text) {
        // Only a shown view with exactly this text matches; hidden views inside groups fail their
        // own check during the search.
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing matches, which the await conditions in the tests check for.
        return null;
    }
}
