/*
 * Static helpers and lookup tables with no shared state. Helpers combine hash arithmetic, cursor
 * and resource reads, Parcel binder unpacking, node chaining, building provider registrations and
 * strings, and a zero-check that throws a NullPointerException. The tables turn 1-based codes into
 * sort values, zero-based indexes or fixed identifiers, and t and u parse exact names back into
 * 1-based codes. c and t share the same 1 to 5 numbering.
 */
package android.support.v4.media;

import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.util.Log;

import binder.RemoteService;

import chain.ChainNode;

import com.stripe.android.ui.core.elements.PhoneNumberFormatter;

import composition.GroupRecorder;
import composition.RecorderScope;

import dw.l_2;

import flags.FeatureFlags;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import lambdas.ContentLambda;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import profile.ProfileHeaderAdapter;


public final class d_2 {

    public static int[] _values() {
        return FeatureFlags.values(18);
    }

    /**
     * int arithmetic wraps on overflow. An empty list hashes to 1 under the List contract, so
     * offset 1 and multiplier 31 give (1 + 1) * 31 = 62.
     */
    public static int e(List list, int offset, int multiplier) {
        return (list.hashCode() + offset) * multiplier;
    }

    /**
     * Reads the column as text before converting it; getClass() only makes a null adapter fail,
     * since toUri is called statically.
     */
    public static Uri f(Cursor cursor, int index, ProfileHeaderAdapter profileHeaderAdapter) {
        String data = cursor.getString(index);
        profileHeaderAdapter.getClass();
        return ProfileHeaderAdapter.toUri(data);
    }

    /**
     * Appends the resource text after whatever the builder already holds and returns the whole
     * contents.
     */
    public static String g(Resources resources, int id, StringBuilder stringBuilder) {
        stringBuilder.append(resources.getString(id));
        return stringBuilder.toString();
    }

    public static String h(String first, String second,
                           String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * value is appended as decimal text, so 7 and "px" add "7px".
     */
    public static String i(StringBuilder stringBuilder, int value, String text) {
        stringBuilder.append(value);
        stringBuilder.append(text);
        return stringBuilder.toString();
    }

    /**
     * Registers className for type under oid, then returns a new builder seeded with text.
     */
    public static StringBuilder j(ConfigurableProvider configurableProvider, String type,
                                  ASN1ObjectIdentifier oid, String className, String text) {
        configurableProvider.addAlgorithm(type, oid, className);
        StringBuilder sb2 = new StringBuilder();
        sb2.append(text);
        return sb2;
    }

    /**
     * Read-only map holding the one entry key → value.
     */
    public static Map k(String key, String value) {
        return MapsKt.mapOf(new Pair(key, value));
    }

    /**
     * Thread-safe set backed by a ConcurrentHashMap, which rejects null elements.
     */
    public static Set l() {
        return Collections.newSetFromMap(new ConcurrentHashMap());
    }

    /**
     * Reads the binder before recycling, since the parcel must not be touched once recycled;
     * callers must not recycle it again.
     */
    public static RemoteService m(Parcel parcel) {
        RemoteService service = RemoteService.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return service;
    }

    /**
     * Starts from a copy of first, then chains second and then third in that order.
     */
    public static ChainNode n(ChainNode first, ChainNode second, ChainNode third) {
        return first.copy().then(second).then(third);
    }

    public static Pair o
            (String s1, String s2, String s3, String key) {
        // key becomes the pair's first element, and the three strings become the metadata in the
        // order given.
        return TuplesKt.to(key, new PhoneNumberFormatter.Metadata(s1, s2, s3));
    }

    // Throws a NullPointerException naming the given parameter when the flag is zero.
    public static void p(int value, String s) {
        if (value == 0) {
            // The exception is passed to l_2.j with that class's name before it is thrown.
            NullPointerException nullPointerException = new NullPointerException(l_2.i(s));
            l_2.j(l_2.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * Same sequence as b_2.f but takes the GroupRecorder type: invoke with value, then record
     * first and second.
     */
    public static void q(int value, ContentLambda callback, RecorderScope scope,
                         GroupRecorder recorder, int first, int second) {
        callback.invoke(scope, recorder, value);
        recorder.recordInt(first);
        recorder.recordInt(second);
    }

    public static void r(String message, String detail, String tag) {
        // detail is concatenated straight after message with no separator.
        Log.e(tag, message + detail);
    }

    /**
     * Swaps within each pair: 1 → 1, 2 → 0, 3 → 3 and 4 → 2.
     */
    public static int a(int order) {
        if (order == 1) {
            return 1;
        } else if (order == 2) {
            return 0;
        } else if (order == 3) {
            return 3;
        } else if (order == 4) {
            return 2;
        } else {
            throw null;
        }
    }

    /**
     * Converts 1-based codes 1 to 5 into zero-based longs, so index 3 gives 2L.
     */
    public static long b(int index) {
        if (index == 1) {
            return 0L;
        } else if (index == 2) {
            return 1L;
        } else if (index == 3) {
            return 2L;
        } else if (index == 4) {
            return 3L;
        } else if (index == 5) {
            return 4L;
        } else {
            throw null;
        }
    }

    /**
     * Each code from 1 to 5 gives one fixed identifier, in the same numbering t returns.
     */
    public static String c(int index) {
        if (index == 1) {
            return "kA02M000000cozASAQ";
        } else if (index == 2) {
            return "kA02M000000cp1aSAA";
        } else if (index == 3) {
            return "kA02M000000cp1fSAA";
        } else if (index == 4) {
            return "kA02M000000coz0SAA";
        } else if (index == 5) {
            return "kA02M000000cox9SAA";
        } else {
            throw null;
        }
    }

    /**
     * Plain int sum; overflow wraps.
     */
    public static int d(int a, int b, int n, int c) {
        return a + b + n + c;
    }

    /**
     * An unknown mode returns the string "null".
     */
    public static String s(int mode) {
        if (mode == 1) {
            return "REGULAR";
        } else if (mode == 2) {
            return "THREAD_SAFE";
        } else if (mode == 3) {
            return "LINKED";
        } else {
            return "null";
        }
    }

    /**
     * Exact, case-sensitive names map to 1 to 5, the codes c accepts. null throws a
     * NullPointerException and any other name throws an IllegalArgumentException.
     */
    public static int t(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        } else if (name.equals("LOGGING_IN")) {
            return 1;
        } else if (name.equals("QUICK_COMPARE")) {
            return 2;
        } else if (name.equals("WINELIST_SCANNER")) {
            return 3;
        } else if (name.equals("NON_MATCH_SCANNING")) {
            return 4;
        } else if (name.equals("TEMPERATURE_CONTROL")) {
            return 5;
        } else {
            throw new IllegalArgumentException
                    ("No enum constant com.soltator.enums.CustomerServiceArticle.".concat(name));
        }
    }

    /**
     * Single-letter names L, M, Q and H map to 1 to 4 in that order. Matching is case-sensitive,
     * so "l" throws.
     */
    public static int u(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        } else if (name.equals("L")) {
            return 1;
        } else if (name.equals("M")) {
            return 2;
        } else if (name.equals("Q")) {
            return 3;
        } else if (name.equals("H")) {
            return 4;
        } else {
            throw new IllegalArgumentException
                    ("No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.".concat(name));
        }
    }

}
