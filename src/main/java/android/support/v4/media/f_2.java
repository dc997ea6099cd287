/*
 * Static helpers that each bundle a short fixed call sequence: string building, hash and length
 * arithmetic, JSON parsing, provider registration, parcel and writer calls, and three lookups from
 * small codes or names to resource IDs, labels and ordinals. None keeps state between calls.
 */
package android.support.v4.media;

import android.os.Parcel;

import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.gson.Gson;

import g0.g_2;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.ReflectionFactory;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import soltator.web.app.R;

// Small shared call sequences used from many places.
public final class f_2 {
  /**
   * Adds the length of the string form of value to base; a null value becomes "null", so b(null,
   * 3) yields 4 + 3 = 7.
   */
  public static int b(String value, int base) {
    return String.valueOf(value).length() + base;
  }

  /**
   * Int arithmetic wraps on overflow, so large hash codes can give negative results; value "a"
   * (hash 97) with seedBase 3 and multiplier 31 gives 100 * 31 = 3100.
   */
  public static int c(String value, int seedBase, int multiplier) {
    return (value.hashCode() + seedBase) * multiplier;
  }

  /**
   * The getClass call on client makes a null client fail with NullPointerException before the new
   * reference is returned.
   */
  public static PropertyReference1Impl d(
      Class serviceType, String action, String endpoint, int requestId, ReflectionFactory client) {
    PropertyReference1Impl request = new PropertyReference1Impl(serviceType, action, endpoint, requestId);
    client.getClass();
    return request;
  }

  /**
   * Passes the constant's name, the index and the list to zzh.zzh first, then returns the element
   * at expectedSize, which throws IndexOutOfBoundsException when that position is outside the
   * list.
   */
  public static Object e(
      zzbl fieldKind, int index, List collection, int expectedSize) {
    zzh.zzh(fieldKind.name(), index, collection);
    return collection.get(expectedSize);
  }

  public static Object f(Class target, String payload) {
    return (Object) new Gson().fromJson(payload, target);
  }

  public static String g(int capacity, String suffix, int value) {
    return new StringBuilder(capacity).append(suffix).append(value).toString();
  }

  /**
   * Appends to whatever the builder already holds; a null message is appended as the text "null".
   */
  public static String h(IOException error, StringBuilder builder) {
    builder.append(error.getMessage());
    return builder.toString();
  }

  public static String i(String first, String second, String third) {
    return first + second + third;
  }

  public static String j(
      String first, String second, String third, String fourth, String fifth) {
    return first + second + third + fourth + fifth;
  }

  /**
   * Completes the current text with primary and secondary, hands it to sink.h, and returns a new
   * builder already starting with leftover so the caller can chain the next piece.
   */
  public static StringBuilder k(
      StringBuilder builder, String primary, String secondary, j20.a_2 sink, String leftover) {
    builder.append(primary);
    builder.append(secondary);
    sink.h(builder.toString());
    return new StringBuilder().append(leftover);
  }

  /**
   * The builder prefix plus service forms the key registered with algorithm, so a builder holding
   * "X." with service "Y" registers "X.Y"; the returned builder starts with className for the next
   * registration.
   */
  public static StringBuilder l(
      StringBuilder builder,
      String service,
      ConfigurableProvider provider,
      String algorithm,
      String className) {
    builder.append(service);
    provider.addAlgorithm(builder.toString(), algorithm);
    return new StringBuilder().append(className);
  }

  /**
   * The size is written before any element so a reader knows how many follow; the caller must then
   * write each element from the returned iterator in that order.
   */
  public static Iterator m(Set values, Parcel parcel) {
    parcel.writeInt(values.size());
    return values.iterator();
  }

  public static void n(
      fy.o_2 writer, String a, String b, String c, String d) {
    writer.u(a);
    writer.u(b);
    writer.u(c);
    writer.u(d);
  }

  public static void o(g_2 writer) {
    writer.H();
    writer.H();
    writer.p();
    writer.H();
    writer.H();
  }

  public static void p(
      StringBuilder builder, String a, String b, String c, String d) {
    builder.append(a);
    builder.append(b);
    builder.append(c);
    builder.append(d);
  }

  /**
   * Codes 1 to 13 map to title string resources, e.g. 3 gives the alcohol title; any other code
   * reaches throw null and fails with NullPointerException.
   */
  public static int a(int category) {
    if (category == 1) {
      return R.string.wine_facts_regional_style_title;
    } else if (category == 2) {
      return R.string.wine_facts_grapes_title;
    } else if (category == 3) {
      return R.string.wine_facts_alcohol_title;
    } else if (category == 4) {
      return R.string.wine_facts_certification_title;
    } else if (category == 5) {
      return R.string.wine_facts_dietary_info_title;
    } else if (category == 6) {
      return R.string.wine_facts_allergens_title;
    } else if (category == 7) {
      return R.string.wine_facts_bottles_produced_title;
    } else if (category == 8) {
      return R.string.wine_facts_closure_title;
    } else if (category == 9) {
      return R.string.wine_facts_ageing_title;
    } else if (category == 10) {
      return R.string.wine_facts_sweetness_title;
    } else if (category == 11) {
      return R.string.wine_facts_acidity_title;
    } else if (category == 12) {
      return R.string.wine_facts_ean_number_title;
    } else if (category == 13) {
      return R.string.wine_facts_winemaker_title_title;
    }
    throw null;
  }

  /**
   * Codes 1 to 8 map to constant names, e.g. 5 gives "RIGHT"; every other code yields the
   * four-letter string "null", not a null reference.
   */
  public static String q(int dimension) {
    if (dimension == 1) {
      return "UNKNOWN";
    } else if (dimension == 2) {
      return "HORIZONTAL_DIMENSION";
    } else if (dimension == 3) {
      return "VERTICAL_DIMENSION";
    } else if (dimension == 4) {
      return "LEFT";
    } else if (dimension == 5) {
      return "RIGHT";
    } else if (dimension == 6) {
      return "TOP";
    } else if (dimension == 7) {
      return "BOTTOM";
    } else if (dimension == 8) {
      return "BASELINE";
    }
    return "null";
  }

  /**
   * Matching is exact and case-sensitive: the two token names give 1 and 2, null throws
   * NullPointerException, and any other string throws IllegalArgumentException whose message ends
   * with that string.
   */
  public static int r(String name) {
    if (name == null) {
      throw new NullPointerException("Name is null");
    } else if (name.equals("DEFAULT_APP_CHECK_TOKEN")) {
      return 1;
    } else if (name.equals("UNKNOWN_APP_CHECK_TOKEN")) {
      return 2;
    } else {
      throw new IllegalArgumentException(
          "No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType."
              .concat(name));
    }
  }
}
