/*
 * Static helpers that each bundle a short, fixed sequence of calls: string building, registering
 * names on a Bouncy Castle ConfigurableProvider, running SQL, writing SharedPreferences, logging
 * and applying node updates. The rest are lookup tables that turn 1-based int codes into
 * characters or labels. No method keeps state or calls another method here, so each can be used
 * alone. Most lookups throw a NullPointerException through `throw null` on an unknown code, while
 * p returns the text "null".
 */
package android.support.v4.media;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.h2_2;

import composition.GroupRecorderImpl;
import composition.RecorderScope;

import androidx.sqlite.db.SupportSQLiteDatabase;

import formatting.PackedLongFormatter;

import indexing.IndexCalculator;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import node.UiNode$Companion$SetConfiguration;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import updating.NodeUpdater;

public final class a_2 {

    /**
     * Adds base and divisor before the call and adjust after it; for example base 3, divisor 4 and
     * adjust 1 give calculator.compute(7, n) + 1.
     */
    public static int e(int base, int divisor, IndexCalculator calculator,
                        int n, int adjust) {
        return calculator.compute(base + divisor, n) + adjust;
    }

    /**
     * Takes the inflater's context from vg, which may differ from root; when root is non-null and
     * attachToRoot is true, LayoutInflater returns root rather than the inflated view.
     */
    public static View f(ViewGroup vg, int layoutRes,
                         ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(vg.getContext())
                .inflate(layoutRes, root, attachToRoot);
    }

    /**
     * Applies configuration to recorder through setter before flushing it. The returned scope
     * wraps scopeRecorder, which is the same object as recorder only if the caller passes it
     * twice.
     */
    public static RecorderScope g(GroupRecorderImpl recorder, h2_2 configuration,
                                  UiNode$Companion$SetConfiguration setter, GroupRecorderImpl scopeRecorder) {
        NodeUpdater.set(recorder, configuration, setter);
        recorder.flush();
        return new RecorderScope(scopeRecorder);
    }

    /**
     * The registration and the returned prefix + suffix are unrelated; the string does not depend
     * on the provider call.
     */
    public static String h(ConfigurableProvider configurableProvider,
                           String key, String value, String prefix, String suffix) {
        configurableProvider.addAlgorithm(key, value);
        return prefix + suffix;
    }

    /**
     * Appends code as decimal text, so ("E", 42, "!") yields a builder holding "E42!". The builder
     * is returned so the caller can keep appending.
     */
    public static StringBuilder i(String prefix, int code, String suffix) {
        StringBuilder sb2 = new StringBuilder();
        sb2.append(prefix);
        sb2.append(code);
        sb2.append(suffix);
        return sb2;
    }

    /**
     * Registers key under value, then returns a new builder already holding text.
     */
    public static StringBuilder j(ConfigurableProvider configurableProvider,
                                  String key, String value, String text) {
        configurableProvider.addAlgorithm(key, value);
        StringBuilder sb2 = new StringBuilder();
        sb2.append(text);
        return sb2;
    }

    /**
     * Copies before wrapping, so later changes to hashMap do not show through, and any write to
     * the result throws UnsupportedOperationException.
     */
    public static Map k(HashMap hashMap) {
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    /**
     * Writes the formatter's text for value, then suffix, into the caller's builder; nothing is
     * returned.
     */
    public static void l(long value, StringBuilder appender, String suffix) {
        appender.append(PackedLongFormatter.format(value));
        appender.append(suffix);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * no success flag is returned.
     */
    public static void m(SharedPreferences sp, String key, String value) {
        sp.edit()
                .putString(key, value)
                .apply();
    }

    /**
     * The exception goes in through its toString() inside the message text, so only its class and
     * message are logged, not its stack trace.
     */
    public static void n(String message, IOException ioException, String tag) {
        Log.e(tag, message + ioException);
    }

    /**
     * Appends to the caller's builder, which keeps both strings afterwards, and runs the builder's
     * full text, including any earlier content, as one statement.
     */
    public static void o(StringBuilder sb2, String first,
                         String second, SupportSQLiteDatabase db) {
        sb2.append(first);
        sb2.append(second);
        db.execSQL(sb2.toString());
    }

    /**
     * Odd codes 1 and 3 give '{' and even codes 2 and 4 give '['.
     */
    public static char a(int type) {
        if (type == 1) {
            return '{';
        } else if (type == 2) {
            return '[';
        } else if (type == 3) {
            return '{';
        } else if (type == 4) {
            return '[';
        } else {
            throw null;
        }
    }

    /**
     * Closing partner of a: the same code gives a matching pair, for example a(2) = '[' and b(2) =
     * ']'.
     */
    public static char b(int type) {
        if (type == 1) {
            return '}';
        } else if (type == 2) {
            return ']';
        } else if (type == 3) {
            return '}';
        } else if (type == 4) {
            return ']';
        } else {
            throw null;
        }
    }

    /**
     * Codes 1 to 4 map to four fixed names; any other code throws.
     */
    public static String c(int type) {
        if (type == 1) {
            return "events";
        } else if (type == 2) {
            return "people";
        } else if (type == 3) {
            return "anonymous_people";
        } else if (type == 4) {
            return "groups";
        } else {
            throw null;
        }
    }

    /**
     * Covers codes 1 to 31, each with its own label; 27 gives "Unknown" and 0 or 32 throws.
     */
    public static String d(int page) {
        if (page == 1) {
            return "Wine Page - Buy";
        } else if (page == 2) {
            return "Wine Page - Winery wines";
        } else if (page == 3) {
            return "Wine Page - Similar wines";
        } else if (page == 4) {
            return "All Buying Options";
        } else if (page == 5) {
            return "Similar wines to buy";
        } else if (page == 6) {
            return "Market";
        } else if (page == 7) {
            return "Top Lists";
        } else if (page == 8) {
            return "Merchant Storefront";
        } else if (page == 9) {
            return "WE results";
        } else if (page == 10) {
            return "VC Promo page";
        } else if (page == 11) {
            return "News feed";
        } else if (page == 12) {
            return "Activity Details";
        } else if (page == 13) {
            return "My-Wines";
        } else if (page == 14) {
            return "My Profile";
        } else if (page == 15) {
            return "Profile Page";
        } else if (page == 16) {
            return "Wine Page";
        } else if (page == 17) {
            return "WE Page";
        } else if (page == 18) {
            return "Top List Page";
        } else if (page == 19) {
            return "Carts Overview";
        } else if (page == 20) {
            return "Add to cart";
        } else if (page == 21) {
            return "Navbar Cart icon";
        } else if (page == 22) {
            return "All Wines";
        } else if (page == 23) {
            return "Cart - Upselling";
        } else if (page == 24) {
            return "Text Search";
        } else if (page == 25) {
            return "Wine Page - Recommended vintages";
        } else if (page == 26) {
            return "Today-editorial";
        } else if (page == 27) {
            return "Unknown";
        } else if (page == 28) {
            return "Engagement-Card";
        } else if (page == 29) {
            return "Profile Page - Market Band";
        } else if (page == 30) {
            return "Wine Adventure Library";
        } else if (page == 31) {
            return "Shop Alternatives";
        } else {
            throw null;
        }
    }

    /**
     * Unlike the other tables, an unknown status returns the four-letter string "null" rather than
     * throwing.
     */
    public static String p(int status) {
        if (status == 1) {
            return "OK";
        } else if (status == 2) {
            return "BAD_CONFIG";
        } else if (status == 3) {
            return "AUTH_ERROR";
        } else {
            return "null";
        }
    }
}
