package shop;

import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import backend.LocalBackend;

import com.google.gson.JsonObject;
import com.soltator.CoreApplication;
import com.soltator.restmanager.models.UserBackend;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import locale.LocaleUtils;

import org.robolectric.shadows.ShadowLooper;

/** The shop tests' backend: records put in the stand-in, a signed-in user, and waiting for answers. */
public final class ShopBackend {
    public static final BackendServer server = LocalBackend.get();

    private ShopBackend() {
    }

    public static JsonObject json(String text) {
        return LocaleUtils.getGson().fromJson(text, JsonObject.class);
    }

    /** A new user, signed in, whom the app takes as its current user. */
    public static UserBackend signIn() throws IOException {
        UserBackend user = LocaleUtils.getApi().createUnregisteredUser(new HashMap<>()).execute().body();
        assertTrue(LocaleUtils.authenticate(user.email, "").isSuccessful());
        CoreApplication.instance.getPreferences().edit().putLong("userId", user.getId()).commit();
        return user;
    }

    /** Runs the main looper until the condition holds (answers of the backend arrive there), for up to 30 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (!condition.getAsBoolean() && System.nanoTime() - deadline < 0) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
