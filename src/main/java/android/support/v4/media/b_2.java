/*
 * Static code-to-name lookups and small call bundles, plus an instance Mapper whose apply reads
 * the value field of an Entry. The methods a and b work as a pair: a searches codes by running
 * each through b and comparing names. The other methods are independent helpers for building
 * strings, registering provider names, recording ints, running SQL and posting errors to LiveData.
 */
package android.support.v4.media;

import androidx.lifecycle.MutableLiveData;

import composition.GroupRecorderImpl;
import composition.RecorderScope;

import app.orders.ui.AppConfig;
import core.Resource;

import androidx.sqlite.db.SupportSQLiteDatabase;

import flags.FeatureFlags;

import functions.Mapper;

import lambdas.ContentLambda;

import model.Entry;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class b_2 implements Mapper {

    /**
     * Checks each code from FeatureFlags.values(4) through b and returns the first one whose name
     * matches, so "deeplink" gives 3. A null or unmatched name falls back to 4, which b maps to
     * "error".
     */
    public static int a(String name) {
        for (int val : FeatureFlags.values(4)) {
            if (b(val).equals(name)) {
                return val;
            }
        }
        return 4;
    }

    /**
     * getClass() makes a null instance fail here with a NullPointerException before the read.
     */
    public static long c(String key) {
        AppConfig instance = AppConfig.getInstance();
        instance.getClass();
        return instance.getLongValue(key);
    }

    public static String d(String prefix, int number) {
        return prefix + number;
    }

    /**
     * The provider gets the builder's whole text after first is appended, including any earlier
     * content. The passed builder keeps that text, and a new empty builder is returned.
     */
    public static StringBuilder e(StringBuilder stringBuilder, String first,
                                  ConfigurableProvider configurableProvider, String type, ASN1ObjectIdentifier oid) {
        stringBuilder.append(first);
        configurableProvider.addAlgorithm(type, oid, stringBuilder.toString());
        return new StringBuilder();
    }

    /**
     * Runs content with value first, then records first and second in that order.
     */
    public static void f(int value, ContentLambda content, RecorderScope scope,
                         GroupRecorderImpl recorder, int first, int second) {
        content.invoke(scope, recorder, value);
        recorder.recordInt(first);
        recorder.recordInt(second);
    }

    /**
     * The three parts are joined with no separator into one SQL statement.
     */
    public static void g(String first, String second,
                         String third, SupportSQLiteDatabase db) {
        db.execSQL(first + second + third);
    }

    /**
     * postValue may be called off the main thread. Observers get the value later on the main
     * thread, and several posts before that dispatch leave only the last one.
     */
    public static void h(String message, Throwable th, MutableLiveData mutableLiveData) {
        mutableLiveData.postValue(new Resource.Error(message, th));
    }

    /**
     * Appends the identifier's string form to the builder and registers that whole text as the
     * algorithm name for className.
     */
    public static void i(StringBuilder stringBuilder,
                         ASN1ObjectIdentifier oid,
                         ConfigurableProvider configurableProvider,
                         String className) {
        stringBuilder.append(oid);
        configurableProvider.addAlgorithm(stringBuilder.toString(), className);
    }

    /**
     * Codes 1 to 4 map to source names; a reads this table in reverse.
     */
    public static String b(int source) {
        if (source == 1) {
            return "homescreen";
        } else if (source == 2) {
            return "browser";
        } else if (source == 3) {
            return "deeplink";
        } else if (source == 4) {
            return "error";
        } else {
            throw null;
        }
    }

    /**
     * An unknown code returns the string "null" instead of throwing.
     */
    public static String j(int algorithm) {
        if (algorithm == 1) {
            return "HDRALGORITHM_STANDARD";
        } else if (algorithm == 2) {
            return "HDRALGORITHM_SINGLE_IMAGE";
        } else {
            return "null";
        }
    }

    /**
     * Matches exact, case-sensitive names to 1 to 4. null throws a NullPointerException, and any
     * other name throws an IllegalArgumentException naming it.
     */
    public static int k(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        } else if (name.equals("AUTO")) {
            return 1;
        } else if (name.equals("TEXT")) {
            return 2;
        } else if (name.equals("BYTE")) {
            return 3;
        } else if (name.equals("NUMERIC")) {
            return 4;
        } else {
            throw new IllegalArgumentException
                    ("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(name));
        }
    }

    /**
     * Throws a ClassCastException if the argument is not an Entry.
     */
    @Override
    public Object apply(Object entry) {
        return ((Entry) entry).value;
    }

}
