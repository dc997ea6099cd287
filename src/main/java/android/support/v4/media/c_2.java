/*
 * Static helpers and code lookup tables with no shared state. The helpers wrap short call
 * sequences: building strings in a caller's builder, registering provider names, reading a cursor
 * column, saving a boolean preference, recording booleans and creating a fragment helper. The
 * tables map 1-based codes to labels, region codes or flags. t and q are inverses over codes 1 to
 * 3, and b and c split codes 1 to 3 into two boolean properties.
 */
package android.support.v4.media;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentManager;

import com.soltator.CoreApplication;
import com.soltator.retrofit.SoltatorGoRestInterface;

import composition.GroupRecorderImpl;

import flags.FeatureFlags;

import java.util.HashMap;
import java.util.Map;

import messages.CodedMessage;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import locale.LocaleUtils;

public final class c_2 {

    /**
     * Returns whatever FeatureFlags.values(19) gives, with no checking here.
     */
    public static int[] _values() {
        return FeatureFlags.values(19);
    }

    /**
     * getClass() only forces a NullPointerException when source is null; the result is built from
     * targetFm alone.
     */
    public static a_2 f(FragmentManager source, FragmentManager targetFm) {
        source.getClass();
        return new a_2(targetFm);
    }

    /**
     * getClass() makes a null instance fail early, but the interface itself comes from a static
     * call.
     */
    public static SoltatorGoRestInterface g() {
        LocaleUtils.getInstance().getClass();
        return LocaleUtils.getRestInterface();
    }

    /**
     * The column read is n + index, so n 2 and index 3 read column 5; the value comes back boxed.
     */
    public static Long h(int n, int index, Cursor cursor) {
        return cursor.getLong(n + index);
    }

    /**
     * Logs, then returns the exception without throwing it, so the caller must write `throw`. The
     * exception carries no message; the text is only in the log.
     */
    public static RuntimeException i(String tag, String message) {
        Log.e(tag, message);
        return new RuntimeException();
    }

    /**
     * Returns everything in the builder, including text it already held, not just a + b.
     */
    public static String j(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    /**
     * Like j with three parts: earlier contents stay in front of first, second and third.
     */
    public static String k(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /**
     * Registers the two pairs in order, so a later duplicate name takes the second call's value
     * under the provider's rules, then returns a new empty builder.
     */
    public static StringBuilder l(
            ConfigurableProvider provider, String algo1, String impl1, String algo2, String impl2) {
        provider.addAlgorithm(algo1, impl1);
        provider.addAlgorithm(algo2, impl2);
        return new StringBuilder();
    }

    /**
     * Builds a read-only map with the single entry key → value.
     */
    public static Map m(String key, Map value) {
        return MapsKt.mapOf(new Pair(key, value));
    }

    /**
     * put replaces any message already stored under the same trigger.
     */
    public static void n(int code, String message, HashMap map, String trigger) {
        map.put(trigger, new CodedMessage(code, message));
    }

    /**
     * apply() writes to disk in the background, so a failed write is not reported here.
     */
    public static void o(CoreApplication coreApplication, String key, boolean value) {
        SharedPreferences sp = coreApplication.getPreferences();
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Records the four flags in argument order; the reader of the recorder must use the same
     * order.
     */
    public static void p(GroupRecorderImpl recorder, boolean first,
                         boolean second, boolean third, boolean fourth) {
        recorder.recordBoolean(first);
        recorder.recordBoolean(second);
        recorder.recordBoolean(third);
        recorder.recordBoolean(fourth);
    }

    /**
     * Lowercase labels for codes 1 to 3; q gives the uppercase forms of the same codes.
     */
    public static String a(int direction) {
        if (direction == 1) {
            return "horizontal";
        } else if (direction == 2) {
            return "in_place";
        } else if (direction == 3) {
            return "none";
        } else {
            throw null;
        }
    }

    /**
     * True for modes 1 and 2; with c, mode 1 is true in both, mode 2 only here, and mode 3 in
     * neither.
     */
    public static boolean b(int mode) {
        if (mode == 1) {
            return true;
        } else if (mode == 2) {
            return true;
        } else if (mode == 3) {
            return false;
        } else {
            throw null;
        }
    }

    /**
     * True only for mode 1; 2 and 3 give false and anything else throws.
     */
    public static boolean c(int mode) {
        if (mode == 1) {
            return true;
        } else if (mode == 2) {
            return false;
        } else if (mode == 3) {
            return false;
        } else {
            throw null;
        }
    }

    /**
     * Codes 1 to 18 give two-letter region codes and 19 gives "default"; any other code throws.
     */
    public static String d(int code) {
        if (code == 1) {
            return "us";
        } else if (code == 2) {
            return "dk";
        } else if (code == 3) {
            return "de";
        } else if (code == 4) {
            return "gb";
        } else if (code == 5) {
            return "mc";
        } else if (code == 6) {
            return "fr";
        } else if (code == 7) {
            return "es";
        } else if (code == 8) {
            return "nl";
        } else if (code == 9) {
            return "it";
        } else if (code == 10) {
            return "ca";
        } else if (code == 11) {
            return "ch";
        } else if (code == 12) {
            return "be";
        } else if (code == 13) {
            return "hk";
        } else if (code == 14) {
            return "ie";
        } else if (code == 15) {
            return "au";
        } else if (code == 16) {
            return "sg";
        } else if (code == 17) {
            return "br";
        } else if (code == 18) {
            return "se";
        } else if (code == 19) {
            return "default";
        } else {
            throw null;
        }
    }

    /**
     * Returns codes 1 to 4 unchanged and throws for anything else, so it serves only as a range
     * check.
     */
    public static int e(int level) {
        if (level == 1) {
            return 1;
        } else if (level == 2) {
            return 2;
        } else if (level == 3) {
            return 3;
        } else if (level == 4) {
            return 4;
        } else {
            throw null;
        }
    }

    /**
     * Inverse of t: t(q(2)) is 2, since q(2) is "IN_PLACE".
     */
    public static String q(int direction) {
        if (direction == 1) {
            return "HORIZONTAL";
        } else if (direction == 2) {
            return "IN_PLACE";
        } else if (direction == 3) {
            return "NONE";
        } else {
            throw null;
        }
    }

    /**
     * An unknown code returns the string "null".
     */
    public static String r(int bound) {
        if (bound == 1) {
            return "BoundReached";
        } else if (bound == 2) {
            return "Finished";
        } else {
            return "null";
        }
    }

    /**
     * An unknown code returns the string "null".
     */
    public static String s(int backoff) {
        if (backoff == 1) {
            return "EXPONENTIAL";
        } else if (backoff == 2) {
            return "LINEAR";
        } else {
            return "null";
        }
    }

    /**
     * Exact, case-sensitive match to 1 to 3. null throws a NullPointerException and an unknown
     * name throws an IllegalArgumentException containing it.
     */
    public static int t(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        } else if (name.equals("HORIZONTAL")) {
            return 1;
        } else if (name.equals("IN_PLACE")) {
            return 2;
        } else if (name.equals("NONE")) {
            return 3;
        } else {
            throw new IllegalArgumentException
                    ("No enum constant com.dyneti.android.dyscan.q.b.".concat(name));
        }
    }

}
