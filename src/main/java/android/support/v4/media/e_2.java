/*
 * Static helpers that build WorkManager Data, interned ASN.1 identifiers and strings, bind a
 * converted Uri into a SQLite statement, and apply node property updates through NodeUpdater. d
 * applies one configuration update, and e applies four updates in a fixed order. Each builds a
 * RecorderScope from a separate recorder argument. a is a small label table for codes 1 to 3.
 */
package android.support.v4.media;

import android.net.Uri;

import androidx.compose.ui.platform.h2_2;
import androidx.work.Data;

import composition.GroupRecorder;
import composition.GroupRecorderImpl;
import composition.RecorderScope;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.HashMap;

import layout.MeasureRules;

import node.UiNode$Companion$SetConfiguration;
import node.UiNode$Companion$SetDensityInfo;
import node.UiNode$Companion$SetDirectionInfo;
import node.UiNode$Companion$SetMeasureRules;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import profile.ProfileHeaderAdapter;

import unit.DensityInfo;
import unit.DirectionInfo;

import updating.NodeUpdater;

public final class e_2 {

    /**
     * Any failure from serializing the map happens here, before the Data is returned.
     */
    public static Data b(HashMap hashMap) {
        Data data = new Data(hashMap);
        // Serialized once for its side effects; the bytes are discarded.
        Data.toByteArrayInternal(data);
        return data;
    }

    public static ASN1ObjectIdentifier c(String id) {
        // intern() returns a shared instance for equal identifier strings; the constructor rejects
        // text that is not a valid dotted identifier.
        return new ASN1ObjectIdentifier(id).intern();
    }

    /**
     * Same as a_2.g but typed on GroupRecorder: set, flush, then wrap scopeRecorder.
     */
    public static RecorderScope d(GroupRecorder recorder, h2_2 configuration,
                                  UiNode$Companion$SetConfiguration setter, GroupRecorder scopeRecorder) {
        NodeUpdater.set(recorder, configuration, setter);
        recorder.flush();
        return new RecorderScope(scopeRecorder);
    }

    /**
     * Updates go in the order measure rules, density, direction, configuration. Only the first
     * recorder is flushed here, even though each update may use its own recorder.
     */
    public static RecorderScope e(GroupRecorderImpl recorder, MeasureRules measureRules,
                                  UiNode$Companion$SetMeasureRules measureRulesSetter,
                                  GroupRecorderImpl densityRecorder, DensityInfo density,
                                  UiNode$Companion$SetDensityInfo densitySetter,
                                  GroupRecorderImpl directionRecorder, DirectionInfo direction,
                                  UiNode$Companion$SetDirectionInfo directionSetter,
                                  GroupRecorderImpl configurationRecorder, h2_2 configuration,
                                  UiNode$Companion$SetConfiguration configurationSetter,
                                  GroupRecorderImpl scopeRecorder) {
        NodeUpdater.set(recorder, measureRules, measureRulesSetter);
        NodeUpdater.set(densityRecorder, density, densitySetter);
        NodeUpdater.set(directionRecorder, direction, directionSetter);
        NodeUpdater.set(configurationRecorder, configuration, configurationSetter);
        recorder.flush();
        return new RecorderScope(scopeRecorder);
    }

    public static String f(int capacity, String first, int id, String second, int value) {
        // capacity only sizes the builder at first; longer text still grows it.
        return new StringBuilder(capacity).append(first).append(id).append(second).append(value).toString();
    }

    public static String g(String first, String second,
                           String third, int value, String fifth) {
        // value is inserted as decimal text between third and fifth.
        return first + second + third + value + fifth;
    }

    public static StringBuilder h(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder i(String prefix, String suffix, ConfigurableProvider configurableProvider,
                                  String key, String text) {
        // The provider gets prefix + suffix joined as the value for key; text only seeds the
        // returned builder.
        configurableProvider.addAlgorithm(key, prefix + suffix);
        return new StringBuilder().append(text);
    }

    public static void j(ProfileHeaderAdapter profileHeaderAdapter, Uri uri, SupportSQLiteStatement statement, int index) {
        // getClass() makes a null adapter fail early; the conversion itself is a static call.
        profileHeaderAdapter.getClass();
        statement.bindString(index, ProfileHeaderAdapter.toDatabaseValue(uri));
    }

    /**
     * Codes 1 to 3 give fixed labels; any other code throws.
     */
    public static String a(int label) {
        if (label == 1) {
            return "Short";
        } else if (label == 2) {
            return "Version A";
        } else if (label == 3) {
            return "Version B";
        } else {
            throw null;
        }
    }

}
