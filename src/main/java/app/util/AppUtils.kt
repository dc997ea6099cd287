/*
 * Gathers static helpers for search filters and vintage-year lists, social-login and instant-app
 * checks, elliptic-curve and AES-GCM setup, link-text scanning, kotlinx serializer lookup, Compose
 * layout and state glue, bit packing and range coercion, and backs an AppUtils type whose instance
 * overrides mostly do nothing. The only mutable shared state is appContext and instantAppCache,
 * which isInstantApp2 reads and writes as a synchronized method. Serializer lookup runs from
 * serializerByKTypeOrNull into builtinSerializer, which calls back into serializerByKTypeOrNull
 * for each type argument. The Compose helpers open composer groups with u and close each with H,
 * so every u needs a matching H on the same path.
 */
package app.util

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.collection.ArrayMap
import androidx.compose.runtime.ParcelableSnapshotMutableState
import com.facebook.AccessToken
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.internal.measurement.zznn
import com.google.gson.internal.ObjectConstructor
import com.soltator.CoreApplication
import com.soltator.databasemanager.models.Vintage
import com.soltator.databasemanager.models.WineExplorerSearch
import com.soltator.restmanager.models.Facet
import com.soltator.restmanager.models.Facets
import events.ApiErrorEvent
import java.math.BigInteger
import java.security.spec.ECFieldFp
import java.security.spec.ECParameterSpec
import java.util.Calendar
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.modules.SerializersModule
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.x9.ECNamedCurveTable
import org.bouncycastle.asn1.x9.X9ECParameters
import org.bouncycastle.crypto.engines.AESEngine
import org.bouncycastle.crypto.modes.GCMBlockCipher
import org.bouncycastle.crypto.params.AEADParameters
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.jce.spec.ECNamedCurveSpec
import search.SearchFilterType
import app.orders.ui.TwitterSessionHelper

/**
 * AppUtils declares no instance fields, so every instance behaves the same; its overrides adapt
 * values for the implemented interfaces, and most return null, 0 or false or do nothing.
 */
open class AppUtils : b9.c2_2, gu.h_2, sl.l_2, ev.i_2, g3.b1_2, l1.u0_2, bs.b_2, nx.m_2,
    ObjectConstructor<Any>, wb.g_2, al.b_2 {

    companion object {
        /**
         * The application context that instantAppCache belongs to; isInstantApp2 reuses the cached
         * answer only while the context it is given has this same object as its
         * applicationContext.
         */
        @JvmField
        var appContext: Context? = null

        /**
         * Holds the last answer of isInstantApp2; it is cleared before each fresh check and set
         * again before appContext is updated.
         */
        @JvmField
        var instantAppCache: Boolean? = null   // null = not yet determined

        @JvmField
        var cachedStrings: Array<String>? = null

        /**
         * INSTANCE, SHARED and NO_OP are separate objects, but since AppUtils keeps no
         * per-instance state they behave identically.
         */
        @JvmField
        val INSTANCE = AppUtils()

        /**
         * Upper-case digits indexed by nibble value 0 to 15; bytesToHex reads its characters from
         * this table.
         */
        @JvmField
        val HEX_DIGITS_UPPER = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        )

        @JvmField
        val HEX_DIGITS_LOWER = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )

        @JvmField
        val SHARED = AppUtils()

        @JvmField
        val NO_OP = AppUtils()

        @JvmField
        val LANGUAGE_CODES = arrayOf(
            "en", "ca", "da", "de", "es", "fr", "it", "ja", "nl", "pt", "ro", "tr", "zh",
            "zh", "ru", "sv", "pl"
        )

        /**
         * Returns null when the measurable's parent data is absent or of another type, which
         * getWeightOrZero then turns into weight 0.
         */
        @JvmStatic
        fun asParentData(measurable: l1.j_2): w.v0_2? = measurable.f() as? w.v0_2

        /**
         * Maps the filter type to a facet by enum ordinal, so reordering the SearchFilterType
         * constants changes which facet comes back; ordinals 0, 4, 8 and above 10 give null. A
         * null facets gives null before facetType is read, but with non-null facets a null
         * facetType throws from the !! operator.
         */
        @JvmStatic
        fun getFacetFor(facetType: SearchFilterType?, facets: Facets?): Facet? {
            if (facets != null) {
                return when (facetType!!.ordinal) {
                    1 -> facets.country_codes
                    2 -> facets.grape_ids
                    3 -> facets.wine_style_ids
                    5 -> facets.region_ids
                    6 -> facets.bottle_size_ids
                    7 -> facets.merchant_ids
                    9 -> facets.wine_years
                    10 -> facets.food_ids
                    else -> null
                }
            }
            return null
        }

        @JvmStatic
        fun l1.x_2.getLayoutId(): Any? {
            // Yields the layout id only when the parent data is an l1.o_2; any other parent data,
            // or none, gives null.
            val parentData = this.f()
            val layoutIdData = parentData as? l1.o_2
            return layoutIdData?.a()
        }

        @JvmStatic
        fun getNamedCurveSpec(name: String): ECNamedCurveSpec? {
            // The name is first looked up as a curve name. If it has none, the name itself goes to
            // ASN1ObjectIdentifier, and an IllegalArgumentException from that yields null.
            val oid = ECNamedCurveTable.getOID(name)
            var params: X9ECParameters? = if (oid == null) null else ECNamedCurveTable.getByOID(oid)
            if (params == null) {
                try {
                    params = ECNamedCurveTable.getByOID(ASN1ObjectIdentifier(name))
                } catch (e: IllegalArgumentException) {
                    return null
                }
            }
            if (params == null) {
                return null
            }
            // The spec keeps the name exactly as passed, whether it was found as a curve name or
            // parsed as an OID string.
            return ECNamedCurveSpec(name, params.curve, params.g, params.n, params.h, params.seed)
        }

        /**
         * Null when either the vintage or its local_wine is missing, which buildVintageYears
         * treats as having no mask.
         */
        @JvmStatic
        fun getVintageMask(vintage: Vintage?): ArrayList<String>? =
            if ((vintage != null) && (vintage.local_wine != null)) vintage.local_wine.vintage_mask else null

        /**
         * Obtiene la lista de años de cosecha, quitando los que indica la mascara.
         *
         * @param vintageMask mascara de vintages
         */
        @JvmStatic
        fun buildVintageYears(vintageMask: ArrayList<out String?>?): ArrayList<Int> {
            // Years are listed newest first, and the list is built fresh on every call, including
            // the nested calls made for the comparison masks.
            val vintages = ArrayList<Int>()
            // Los vintages se calculan desde el año actual hasta el 1790.
            var year = Calendar.getInstance()[Calendar.YEAR]
            while (year >= 1790) {
                vintages.add(year)
                year--
            }

            // Si no tenemos vintage mask, retornar set de años completo
            if (vintageMask == null) {
                // Index 0 always receives 0 ahead of the years, on this early return and on the
                // final one, so callers get 0 followed by the current year down to 1790.
                vintages.add(0, 0)
                return vintages
            }

            // Each mask entry may match more than one of the formats below, and every key it
            // collects is removed from the year list once it has been parsed. With the current
            // year after 2015, masks "1999-2001" and ">2015" leave 0, then 2015 down to 2002, then
            // 1998 down to 1790.
            for (mask in vintageMask) {
                // Keys are the running count cnt starting at 0, so the removal loop can read them
                // back with get(0) up to get(size - 1).
                val vintageKeys = SparseIntArray()
                if (mask == null) {
                    continue
                }
                // A parse or index failure ends parsing of this entry only, and keys stored before
                // the failure are still removed. For "1999-" the split drops the trailing empty
                // part, sliced[1] is out of bounds, and nothing is removed.
                try {
                    var cnt = 0
                    // A four-character entry is read as a single year, so "2005" removes 2005; a
                    // four-character entry that is not a number throws and is caught below.
                    if (mask.length == 4) {
                        vintageKeys.put(cnt, Integer.parseInt(mask))
                        cnt += 1
                    }

                    // si tiene formato 1999-2016 en la mascara
                    if (mask.contains("-")) {
                        // Both ends are inclusive: "1999-2001" stores 1999, 2000 and 2001, while a
                        // reversed range such as "2001-1999" stores nothing.
                        val sliced: Array<out String?> =
                            mask.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        var from: Int = Integer.parseInt(sliced[0])
                        val to: Int = Integer.parseInt(sliced[1])
                        while (from <= to) {
                            vintageKeys.put(cnt, from)
                            cnt += 1
                            from++
                        }
                    }

                    // si tiene formato < 2015 en la mascara
                    if (mask.contains("<") && (mask.length == 5)) {
                        val vintageStr: String = mask.substring(1)
                        val vintageVal: Int = Integer.parseInt(vintageStr)
                        // buscan los vintages que sean menores al especificado
                        val lowerVintages = buildVintageYears(null)
                        for (lowerVintage in lowerVintages) {
                            if (lowerVintage < vintageVal) {
                                vintageKeys.put(cnt, lowerVintage)
                                cnt += 1
                            }
                        }
                    }

                    // si tiene formato > 2015 en la mascara
                    if (mask.contains(">") && (mask.length == 5)) {
                        val vintageStr: String = mask.substring(1)
                        val vintageVal: Int = Integer.parseInt(vintageStr)
                        // buscan los vintages que sean mayores al especificado
                        val highervintages = buildVintageYears(null)
                        for (highervintage in highervintages) {
                            if (highervintage > vintageVal) {
                                vintageKeys.put(cnt, highervintage)
                                cnt += 1
                            }
                        }
                    }

                    // si tiene formato 2< en la mascara
                    if (mask.contains("<") && (mask.indexOf('<') > 0)) {
                        val yearsStr: String = mask.substring(0, mask.length - 1)
                        val yearsVal: Int = Integer.parseInt(yearsStr)
                        // buscan los vintages que sean mayores al especificado
                        val maxVintage: Int = Calendar.getInstance()[Calendar.YEAR] - yearsVal

                        val yearsvintages = buildVintageYears(null)
                        for (yearsvintage in yearsvintages) {
                            if (yearsvintage > maxVintage) {
                                vintageKeys.put(cnt, yearsvintage)
                                cnt += 1
                            }
                        }
                    }

                    // Exact match only; ">0" stores every year, so the result is just the leading
                    // 0.
                    if (">0" == mask) {
                        val yearsvintages = buildVintageYears(null)
                        for (yearsvintage in yearsvintages) {
                            vintageKeys.put(cnt, yearsvintage)
                            cnt += 1
                        }
                    }
                } catch (ex: Exception) {
                }

                var i = 0
                while (i < vintageKeys.size()) {
                    val value: Int = vintageKeys.get(i)
                    //remover valores no usados de la mascara
                    if (vintages.contains(value)) {
                        // On a list of Int, Kotlin's remove(Int) removes by element value, not by
                        // index (removeAt is the index form), so each listed year disappears; keys
                        // not in the list, such as 0 or a future year, are ignored.
                        vintages.remove(value)
                    }
                    i++
                }
            }

            vintages.add(0, 0)
            return vintages
        }

        /**
         * Null parent data counts as weight 0, which computeIntrinsicSize treats as a fixed-size
         * child.
         */
        @JvmStatic
        fun getWeightOrZero(data: w.v0_2?): Float = data?.a ?: 0f

        @JvmStatic
        fun getWineTypeIds(searchFilters: WineExplorerSearch): ArrayList<Int> {
            // A null wine_types gives a new empty list rather than null, and ids keep the order of
            // wine_types.
            val wt = searchFilters.wine_types
            if (wt != null) {
                val ids = ArrayList<Int>(wt.size)
                for (type in wt) {
                    ids.add(type.number())
                }
                return ids
            }
            return ArrayList()
        }

        @JvmStatic
        fun isBlank(string: String?): Boolean = string == null || string.trim { it <= ' ' }.isEmpty()

        /**
         * Compared by identity against eight constants; null and every other type return false.
         */
        @JvmStatic
        fun isFilterType(type: SearchFilterType?): Boolean =
            (type === SearchFilterType.COUNTRY) || (type === SearchFilterType.GRAPE)
                    || (type === SearchFilterType.PAIRING) || (type === SearchFilterType.STYLE)
                    || (type === SearchFilterType.REGION) || (type === SearchFilterType.VINTAGE)
                    || (type === SearchFilterType.BOTTLE_SIZE) || (type === SearchFilterType.MERCHANT)

        @JvmStatic
        fun hasFilterValues(type: SearchFilterType, searchFilters: WineExplorerSearch): Boolean {
            // Uses the same ordinal scheme as getFacetFor, with ordinal 0 mapped to the wine type
            // ids; ordinals not listed, null lists and empty lists all give false.
            val ids: List<*>? = when (type.ordinal) {
                0 -> getWineTypeIds(searchFilters)
                1 -> searchFilters.country_codes
                2 -> searchFilters.grape_ids
                3 -> searchFilters.wine_style_ids
                5 -> searchFilters.region_ids
                6 -> searchFilters.bottle_size_ids
                9 -> searchFilters.wine_years
                10 -> searchFilters.food_pairing_ids
                else -> null
            }
            return !(ids == null || ids.isEmpty())
        }

        @JvmStatic
        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            // The cache key is the application context, so activity and service contexts of one
            // app share a single cached answer.
            val applicationContext = context.applicationContext
            val cachedContext = appContext
            if (cachedContext != null) {
                val cached = instantAppCache
                if (cached != null && cachedContext === applicationContext) {
                    return cached
                }
            }
            instantAppCache = null
            // From Android O the package manager answers directly; on earlier versions the answer
            // is whether the instant-apps runtime class can be loaded through the context's class
            // loader.
            if (PlatformVersion.isAtLeastO()) {
                instantAppCache = applicationContext.packageManager.isInstantApp
            } else {
                try {
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    instantAppCache = true
                } catch (e: ClassNotFoundException) {
                    instantAppCache = false
                }
            }
            // appContext is replaced only after instantAppCache holds the new answer, and the
            // method is synchronized, so no caller sees a new context paired with an old answer.
            appContext = applicationContext
            return instantAppCache!!
        }

        @JvmStatic
        fun isOnCurve(x: BigInteger, y: BigInteger, spec: ECParameterSpec): Boolean {
            // Checks y² ≡ x³ + a·x + b (mod p). The field must be prime, since a binary-field
            // curve fails the ECFieldFp cast with ClassCastException. Example on y² = x³ + 2x + 3
            // over p = 97: x = 3, y = 6 gives 36 on the left and 27 + 6 + 3 = 36 on the right, so
            // true.
            val curve = spec.curve
            val a = curve.a
            val b = curve.b
            val p = (curve.field as ECFieldFp).p
            val lhs = y.pow(2).mod(p)
            val rhs = x.pow(3).add(a.multiply(x)).add(b).mod(p)
            return lhs == rhs
        }

        @JvmStatic
        fun isConnectCardDismissed(): Boolean =
            CoreApplication.instance.getPreferences().getBoolean("connect_card_dismissed", false)

        @JvmStatic
        fun isLoggedIntoSocial(): Boolean =
            (AccessToken.getCurrentAccessToken() != null
                    && !TextUtils.isEmpty(AccessToken.getCurrentAccessToken()!!.token)
                    && !TextUtils.isEmpty(CoreApplication.instance.getPreferences().getString("facebook_user_id", "")))
                    || !TextUtils.isEmpty(CoreApplication.instance.getPreferences().getString("gmail_access_token", ""))
                    || TwitterSessionHelper.validateTwitterSession()

        @JvmStatic
        fun joinWithOr(strings: Set<*>): String {
            val sb = StringBuilder()
            val items = strings.toTypedArray()
            for (i in items.indices) {
                if (i != 0) {
                    if (i < items.size - 1) {
                        sb.append(", ")
                    } else if (i == items.size - 1) {
                        sb.append(" or ")
                    }
                }
                sb.append(items[i]!!.toString())
            }
            return sb.toString()
        }

        @JvmStatic
        fun arrayIterator(array: Array<Any?>) = array.iterator()

        @JvmStatic
        suspend fun processAllSuspending(tasks: List<Job>) {
            // Tasks run one after another in list order; each join() returns before the next one
            // starts.
            for (task in tasks) {
                // join() suspends until that job completes and is itself cancellable, so a
                // cancelled caller stops waiting at the current job while the jobs themselves keep
                // running.
                task.join()
            }
        }

        @JvmStatic
        fun s0.h_2.applyTestTag(name: String): s0.h_2 = this.O(l1.n_2(name))

        @JvmStatic
        fun packFloatPair(high: Float, low: Float): Long {
            // The low half must be masked because toLong() sign-extends: a float with its sign bit
            // set gives a negative Int, which would otherwise fill the high 32 bits with ones.
            // high sits in the high word, low in the low word.
            return ((java.lang.Float.floatToIntBits(high).toLong()) shl 32) or
                (java.lang.Float.floatToIntBits(low).toLong() and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun createLazyFactory(defaultFactory: () -> Any?) = m1.e_2(defaultFactory)

        @JvmStatic
        fun createMutableState(value: Any?, policy: g0.q2_2): ParcelableSnapshotMutableState<Any?> =
            ParcelableSnapshotMutableState(value, policy)

        /**
         * Uses g0.a3_2.a as the policy; rememberUpdatedValue and collectAsState create their
         * remembered states through this function.
         */
        @JvmStatic
        fun createDefaultState(value: Any?): ParcelableSnapshotMutableState<Any?> =
            createMutableState(value, g0.a3_2.a)

        @JvmStatic
        fun createPath(): x0.h_2 = x0.h_2(0)

        @JvmStatic
        fun withCompositionScope(start: g0.k_2, done: g0.l_2, block: g0.m_2) {
            // Reads the value held by g0.r2_2.a, stores a version with the (start, done) pair
            // added, runs block, and restores the earlier value in finally, even when block
            // throws. A null current value is replaced by j0.i_2.b before the add.
            val stack = g0.r2_2.a
            val previous = stack.m() as i0.c_2?
            try {
                val current = stack.m() as i0.c_2?
                stack.r((current ?: j0.i_2.b).add(Pair(start, done)))
                block.invoke()
            } finally {
                g0.r2_2.a.r(previous)
            }
        }

        /**
         * The first two arguments come from offset alone; the last two add the size components to
         * those same offset components, so they mark the far edges.
         */
        @JvmStatic
        fun toRect(offset: Long, size: Long): w0.d_2 =
            w0.d_2(
                w0.c_2.c(offset),
                w0.c_2.d(offset),
                w0.f_2.d(size) + w0.c_2.c(offset),
                w0.f_2.b(size) + w0.c_2.d(offset)
            )

        @JvmStatic
        fun reportUpdateError(response: retrofit2.Response<*>) {
            // Only failed responses are examined, and errors without a message are dropped. A
            // sticky post keeps the last ApiErrorEvent on the EventBus, so subscribers that
            // register later still receive it.
            if (!response.isSuccessful) {
                val apiError = com.google.android.play.core.appupdate.d_2.I0(response)
                if (apiError != null && apiError.getError() != null
                    && !TextUtils.isEmpty(apiError.getError().message)
                ) {
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(ApiErrorEvent(apiError.getError().message))
                }
            }
        }

        /**
         * Same bit layout as packFloatPair: pivotX goes in the high 32 bits, pivotY in the low 32
         * bits with its sign extension masked off.
         */
        @JvmStatic
        fun packTransformOrigin(pivotX: Float, pivotY: Float): Long {
            return ((java.lang.Float.floatToIntBits(pivotX).toLong()) shl 32) or
                (java.lang.Float.floatToIntBits(pivotY).toLong() and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun rememberScrollState(initial: Int, composer: g0.g_2, defaults: Int): x.j0_2 {
            // Opens a composer group with this fixed key; the H call below closes it and must stay
            // on every path out.
            composer.u(1470655220)
            // Bit 1 of defaults marks initial as omitted, which makes the starting value 0.
            val initialValue = if ((defaults and 1) != 0) 0 else initial
            val state = androidx.compose.ui.platform.d2_2.g0(
                arrayOfNulls<Any>(0), x.j0_2.s, x.l0_2(initialValue, 0), composer, 4
            ) as x.j0_2
            composer.H()
            return state
        }

        /** Intrinsic size of a row/column: weighted children share what the fixed ones leave. */
        @JvmStatic
        fun computeIntrinsicSize(
            children: List<l1.j_2>,
            mainAxisSize: (l1.j_2, Int) -> Int,
            crossAxisSize: (l1.j_2, Int) -> Int,
            availableSize: Int,
            spacing: Int,
            layoutOrientation: Int,
            intrinsicOrientation: Int
        ): Int {
            // Along the layout axis, each weighted child needs size / weight per unit of weight.
            // The largest such need times the total weight, plus the fixed sizes and (n - 1)
            // spacings, is the result. Example, ignoring the rounding: a fixed child
            // of 30 and weighted children of 40 at weight 1 and 30 at weight 2, with no spacing:
            // max(40, 15) × 3 = 120, plus 30 gives 150.
            if (layoutOrientation == intrinsicOrientation) {
                var maxWeightedSize = 0
                var fixedSpace = 0
                var totalWeight = 0f
                for (index in 0 until children.size) {
                    val child = children[index]
                    val weight = getWeightOrZero(asParentData(child))
                    val size = mainAxisSize(child, availableSize)
                    // A negative weight falls into neither branch, so that child adds neither size
                    // nor weight.
                    if (weight == 0f) {
                        fixedSpace += size
                    } else if (weight > 0f) {
                        totalWeight += weight
                        maxWeightedSize = Math.max(maxWeightedSize, (size / weight).roundToInt())
                    }
                }
                val weightedSpace = (maxWeightedSize * totalWeight).roundToInt() + fixedSpace
                return (children.size - 1) * spacing + weightedSpace
            } else {
                // Across the layout axis, the spacing between children is reserved first, capped
                // at availableSize; each fixed child then gets at most what remains of
                // availableSize, and its mainAxisSize at that extent feeds the maximum.
                var fixedSpace = Math.min((children.size - 1) * spacing, availableSize)
                var crossAxisMax = 0
                var totalWeight = 0f
                for (index in 0 until children.size) {
                    val child = children[index]
                    val weight = getWeightOrZero(asParentData(child))
                    if (weight == 0f) {
                        val remaining = Math.min(crossAxisSize(child, Int.MAX_VALUE), availableSize - fixedSpace)
                        fixedSpace += remaining
                        crossAxisMax = Math.max(crossAxisMax, mainAxisSize(child, remaining))
                    } else if (weight > 0f) {
                        totalWeight += weight
                    }
                }
                // Weighted children share what the fixed ones left, per unit of weight. Example:
                // availableSize 100, no spacing, one fixed child taking 40, weights 1 and 3: (100
                // - 40) / 4 = 15, so they are measured at 15 and 45. With no weights the unit is
                // 0, and an unbounded availableSize keeps them unbounded.
                val weightUnitSpace = if (totalWeight == 0f) {
                    0
                } else if (availableSize == Int.MAX_VALUE) {
                    Int.MAX_VALUE
                } else {
                    (Math.max(availableSize - fixedSpace, 0) / totalWeight).roundToInt()
                }
                for (index in 0 until children.size) {
                    val child = children[index]
                    val weight = getWeightOrZero(asParentData(child))
                    if (weight > 0f) {
                        crossAxisMax = Math.max(
                            crossAxisMax,
                            mainAxisSize(
                                child,
                                if (weightUnitSpace != Int.MAX_VALUE) (weightUnitSpace * weight).roundToInt() else Int.MAX_VALUE
                            )
                        )
                    }
                }
                return crossAxisMax
            }
        }

        @JvmStatic
        fun rememberUpdatedValue(value: Any?, composer: g0.g_2): g0.k1_2 {
            // Two nested groups are opened here and closed by the two H calls in reverse order.
            composer.u(-1058319986)
            composer.u(-492369756)
            // composer.v() returns the remembered slot value, and g0.g_2.a_2.a marks an empty
            // slot, so the state is created and stored with o only on the first composition.
            var remembered = composer.v()
            if (remembered === g0.g_2.a_2.a) {
                remembered = createDefaultState(value)
                composer.o(remembered)
            }
            composer.H()
            val state = remembered as g0.k1_2
            // The value is written on every call, so the returned state, the same object each
            // time, always holds the latest argument.
            state.value = value
            composer.H()
            return state
        }

        /** Moves each range right by the number of insert positions at or before its start. */
        @JvmStatic
        fun shiftRangesForInsertions(ranges: ArrayList<qm.e_2>?, positions: ArrayList<*>) {
            if (ranges != null) {
                for (range in ranges) {
                    val start = range.a
                    var shift = 0
                    val iterator = positions.iterator()
                    // Positions must be ascending, and each is compared after subtracting the
                    // shift already counted, so positions include the earlier insertions. Example:
                    // positions [2, 5, 9] and start 6: 2 - 0 ≤ 6, 5 - 1 ≤ 6, 9 - 2 > 6, so shift
                    // is 2 and start becomes 8. Each element is cast to Int.
                    while (iterator.hasNext() && (iterator.next() as Int) - shift <= start) {
                        shift++
                    }
                    range.a += shift
                    // The end moves by the same shift as the start, so insertions inside a range
                    // do not lengthen it.
                    range.b += shift
                }
            }
        }

        @JvmStatic
        fun htmlToPlainText(text: String?): String? {
            // Blank input, including null, comes back unchanged rather than trimmed.
            if (isBlank(text)) {
                return text
            }
            // Newlines become <br /> first because HTML parsing collapses raw line breaks into
            // spaces; converted this way they come out as line breaks again.
            val spanned = Html.fromHtml(text!!.replace(Regex("(\r\n|\n)"), "<br />"))
            if (spanned == null) {
                return text
            }
            return spanned.toString().trim { it <= ' ' }
        }

        /** Moves ranges left by the lengths of the removed [start, end] spans before or inside them. */
        @JvmStatic
        fun shiftRangesForRemovals(ranges: ArrayList<qm.e_2>?, removals: ArrayList<IntArray>) {
            // Removals are expected in ascending order. removedBefore keeps growing from range to
            // range, while removedInside starts at 0 for each range. Example: removals [[2, 4],
            // [10, 12], [15, 17]] and ranges (5, 8) and (14, 20): the first range has 2 removed
            // before it and becomes (3, 6); the second has 4 before and 2 inside, so it becomes
            // (8, 14).
            if (ranges != null && !removals.isEmpty()) {
                val size = removals.size
                var removedBefore = 0
                var index = 0
                for (range in ranges) {
                    var removedInside = 0
                    var nextIndex = index
                    while (index < size) {
                        val removal = removals[index]
                        val start = removal[0]
                        val end = removal[1]
                        val length = end - start
                        // A removal ending exactly at range.a is not counted as before; it falls
                        // to the next test and counts as inside.
                        if (end < range.a) {
                            removedBefore += length
                            nextIndex++
                        } else if (end < range.b) {
                            removedInside += length
                        }
                        index++
                    }
                    val rangeStart = range.a
                    val total = removedInside + removedBefore
                    range.a = rangeStart - total
                    range.b -= total
                    // Only the removals counted as before this range are skipped for the next
                    // range; all others are examined again.
                    index = nextIndex
                }
            }
        }

        @JvmStatic
        fun buildFlowLayout(
            rowSpacing: Float,
            horizontalAlignment: w.p_2,
            orientation: Int,
            arrangement: cw.s_2
        ): w.u0_2 = w.u0_2(rowSpacing, horizontalAlignment, orientation, arrangement)

        @JvmStatic
        fun mapByKey(items: Array<mi.a_2>): ArrayMap<Any?, mi.a_2> {
            val map = ArrayMap<Any?, mi.a_2>()
            for (item in items) {
                // A later item with an equal key replaces the earlier one.
                map.put(item.key, item)
            }
            return map
        }

        /** Returns the index just after a link destination starting at [linkStart], or -1. */
        @JvmStatic
        fun findLinkEnd(linkStart: Int, text: CharSequence): Int {
            // A start at or past the end of the text has no destination.
            if (linkStart >= text.length) return -1

            var end = linkStart
            var parenCount = 0

            // A destination opening with '<' runs to the next '>' and may not hold a newline or
            // another '<'. Example: for <a\>b> from 0, if ap.l0_2.G accepts index 3 the escaped
            // '>' is stepped over, and the '>' at 5 gives 6.
            if (text[end] == '<') {
                while (++end < text.length) {
                    val ch = text[end]
                    if (ch == '\n' || ch == '<') return -1
                    if (ch == '>') return end + 1
                    if (ch == '\\') {
                        val next = end + 1
                        // When ap.l0_2.G accepts the following index, end moves onto that
                        // character, so the loop's pre-increment steps past it.
                        if (ap.l0_2.G(next, text)) end = next
                    }
                }
                return -1
            } else {
                // A bare destination ends at a space, NUL or other ISO control character, or just
                // before an unmatched ')'. Example: a(b)c d from 0 returns 5, the index of the
                // space; stopping at the very first character gives -1.
                while (end < text.length) {
                    val ch = text[end]
                    when {
                        ch == '\u0000' || ch == ' ' -> return if (end == linkStart) -1 else end
                        ch == '\\' -> {
                            val next = end + 1
                            if (ap.l0_2.G(next, text)) end = next
                            end++
                        }
                        ch == '(' -> {
                            // More than 32 open parentheses reject the whole destination.
                            parenCount++
                            if (parenCount > 32) return -1
                            end++
                        }
                        ch == ')' -> {
                            // An unmatched ')' ends the destination without consuming it, and this
                            // returns linkStart itself when it is the first character.
                            if (parenCount == 0) return end
                            parenCount--
                            end++
                        }
                        ch.isISOControl() -> return if (end == linkStart) -1 else end
                        else -> end++
                    }
                }
                // Running off the end of the text accepts everything up to text.length.
                end = text.length
            }

            return end
        }

        @JvmStatic
        fun s0.h_2.backgroundWithShape(color: Long, shape: x0.i0_2): s0.h_2 =
            this.O(t.f_2(x0.s_2(color), shape))

        @JvmStatic
        fun findClassEnd(linkStart: Int, text: CharSequence): Int {
            // Returns the index of the first unescaped ']', -1 on an unescaped '[', or text.length
            // when neither occurs. Example: ab\]c] from 0, if ap.l0_2.G accepts index 3, skips the
            // escaped ']' and returns 5.
            var next = linkStart
            while (next < text.length) {
                when (text[next]) {
                    ']' -> return next
                    '[' -> return -1
                    '\\' -> {
                        val esc = next + 1
                        if (ap.l0_2.G(esc, text)) next = esc
                    }
                }
                next++
            }
            return text.length
        }

        @JvmStatic
        fun s0.h_2.backgroundColor(color: Long): s0.h_2 =
            backgroundWithShape(color, x0.d0_2.a)

        @JvmStatic
        fun findCharIndex(matchChar: Char, linkStart: Int, text: CharSequence): Int {
            // Returns the first unescaped occurrence of matchChar, or text.length when there is
            // none; an escaped character is stepped over together with its backslash and never
            // matches.
            var index = linkStart
            while (index < text.length) {
                val ch = text[index]
                if (ch == '\\') {
                    val next = index + 1
                    if (ap.l0_2.G(next, text)) {
                        index = next
                        index++
                        continue
                    }
                }
                if (ch == matchChar) return index
                if (matchChar == ')' && ch == '(') return -1   // nested paren opens — give up
                index++
            }
            return text.length
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun builtinSerializer(
            module: SerializersModule,
            typeArguments: ArrayList<KType>,
            rootClass: KClass<Any>,
            failOnMissingTypeArgSerializer: Boolean
        ): KSerializer<Any?>? {
            // Strict mode resolves every argument through ay.h_2.Z; otherwise the return inside
            // map leaves builtinSerializer with null as soon as one argument has no serializer,
            // since map is inline.
            val serializers: List<KSerializer<Any?>> = if (failOnMissingTypeArgSerializer) {
                typeArguments.map { ay.h_2.Z(module, it) as KSerializer<Any?> }
            } else {
                typeArguments.map { serializerByKTypeOrNull(module, it, false) ?: return null }
            }
            val serializer: KSerializer<*>? = when (rootClass) {
                // Argument serializers are read by position: collections take serializers[0], maps
                // take [0] and [1] for key and value, and Triple takes all three.
                Collection::class, List::class, MutableList::class, ArrayList::class ->
                    ListSerializer(serializers[0])
                HashSet::class -> bx.d0_2.a(serializers[0], 0)
                Set::class, MutableSet::class, LinkedHashSet::class -> bx.d0_2.a(serializers[0], 1)
                HashMap::class -> bx.c0_2.a(serializers[0], serializers[1], 0)
                Map::class, MutableMap::class, LinkedHashMap::class ->
                    bx.c0_2.a(serializers[0], serializers[1], 1)
                Map.Entry::class -> MapEntrySerializer(serializers[0], serializers[1])
                Pair::class -> PairSerializer(serializers[0], serializers[1])
                Triple::class -> TripleSerializer(serializers[0], serializers[1], serializers[2])
                else -> {
                    // For arrays the element class comes from the first type argument's
                    // classifier.
                    if (rootClass.java.isArray) {
                        val elementClass = typeArguments[0].classifier as KClass<Any>
                        return ArraySerializer(elementClass, serializers[0]) as KSerializer<Any?>
                    }
                    // Fallback order: lb.a_2.g with the argument serializers, then ay.h_2.a0, then
                    // the module's contextual serializer.
                    var result = lb.a_2.g(rootClass, *serializers.toTypedArray())
                    if (result == null) {
                        result = ay.h_2.a0(rootClass)
                        if (result == null) {
                            result = module.getContextual(rootClass, serializers)
                        }
                    }
                    result
                }
            }
            return serializer as KSerializer<Any?>?
        }

        /** Binary search of the segment holding byte [pos]. */
        @JvmStatic
        fun dy.y_2.segmentIndex(pos: Int): Int {
            // Searches the first e.size entries of f for pos + 1 and returns the matching index
            // or, on a miss, the insertion point. Example with f starting [3, 7, 10]: pos 2 seeks
            // 3 and returns 0, pos 5 seeks 6, misses and returns 1, and pos 6 finds 7 at 1.
            val directory = this.f
            val value = pos + 1
            var low = 0
            var high = this.e.size - 1
            while (true) {
                val mid: Int
                if (low <= high) {
                    mid = (low + high) ushr 1
                    val midValue = directory[mid]
                    if (midValue < value) {
                        low = mid + 1
                        continue
                    }
                    if (midValue > value) {
                        high = mid - 1
                        continue
                    }
                } else {
                    // On a miss mid is set to -low - 1, and inv() turns that back into low, the
                    // first index whose entry exceeds value.
                    mid = -low - 1
                }
                return if (mid < 0) mid.inv() else mid
            }
        }

        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            val length = bytes.size
            // Two characters per byte: 0x0A gives "0A", and -1 gives "FF" because the masks drop
            // the sign extension from toInt().
            val builder = StringBuilder(length + length)
            for (i in 0 until length) {
                val digits = HEX_DIGITS_UPPER
                builder.append(digits[(bytes[i].toInt() and 0xf0) ushr 4])
                builder.append(digits[bytes[i].toInt() and 0xf])
            }
            return builder.toString()
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun serializerByKTypeOrNull(
            module: SerializersModule,
            type: KType,
            failOnMissingTypeArgSerializer: Boolean
        ): KSerializer<Any?>? {
            // Star projections are rejected with IllegalArgumentException before any lookup
            // happens.
            val rootClass = r8.b_2.B(type)
            val isNullable = type.isMarkedNullable
            val arguments = type.arguments
            val typeArguments = ArrayList<KType>(arguments.size)
            for (projection in arguments) {
                val argumentType = projection.type
                    ?: throw IllegalArgumentException("Star projections in type arguments are not allowed, but had $type")
                typeArguments.add(argumentType)
            }
            // Types without arguments try ay.h_2.a0 and then the module's contextual serializer;
            // generic types go through builtinSerializer.
            val result: KSerializer<Any?>? = if (typeArguments.isEmpty()) {
                (ay.h_2.a0(rootClass) ?: module.getContextual(rootClass, emptyList())) as KSerializer<Any?>?
            } else {
                builtinSerializer(module, typeArguments, rootClass, failOnMissingTypeArgSerializer)
            }
            return if (result != null) {
                // A nullable type gets its serializer wrapped by lb.a_2.n; a missing serializer
                // stays null either way.
                if (isNullable) lb.a_2.n(result) as KSerializer<Any?> else result
            } else {
                null
            }
        }

        @JvmStatic
        fun contrastRatio(foreground: Long, alpha: Float, background: Long, surface: Long): Float {
            // The foreground is composited with its alpha over surface, and that colour over
            // background; each t0 value gets 0.05 added and the larger is divided by the smaller,
            // so the result is at least 1. t0 values 1 and 0 give 1.05 / 0.05 = 21.
            val composited = androidx.compose.foundation.lazy.layout.a_2.L(x0.s_2.b(foreground, alpha), surface)
            val first = androidx.compose.foundation.lazy.layout.a_2.t0(
                androidx.compose.foundation.lazy.layout.a_2.L(background, composited)
            ) + 0.05f
            val second = androidx.compose.foundation.lazy.layout.a_2.t0(composited) + 0.05f
            return Math.max(first, second) / Math.min(first, second)
        }

        @JvmStatic
        fun objectIdentityString(obj: Any): String {
            // Anonymous classes have an empty simple name, so their full binary name is used
            // instead.
            val className = if (obj.javaClass.isAnonymousClass) {
                obj.javaClass.name
            } else {
                obj.javaClass.simpleName
            }
            // The identity hash is printed as lower-case hex, zero-padded to at least seven
            // digits, giving for example Foo@00001f4.
            return className + "@" + String.format("%07x", System.identityHashCode(obj))
        }

        @JvmStatic
        fun s0.h_2.clipWithShape(shape: x0.i0_2): s0.h_2 =
            androidx.compose.ui.platform.d2_2.P(this, 0.0f, 0.0f, 0.0f, 0.0f, shape, true, 59391)

        @JvmStatic
        fun createFlowState(block: () -> Any?) = flow(g0.v2_2(block, null))

        @JvmStatic
        fun s0.h_2.clipToBounds(): s0.h_2 =
            androidx.compose.ui.platform.d2_2.P(this, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 61439)

        @JvmStatic
        fun IntRange.stepBy(step: Int): IntProgression {
            // Example: (1..10).stepBy(3) gives 1, 4, 7, 10; a step of 0 or less throws.
            if (step <= 0) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            // step must be positive; its sign is taken from the receiver's step, so the direction
            // is kept.
            return IntProgression.fromClosedRange(this.first, this.last, if (this.step <= 0) -step else step)
        }

        @JvmStatic
        fun coerceDouble(value: Double, minimum: Double, maximum: Double): Double {
            // A NaN value fails both comparisons and comes back as NaN; equal bounds pin every
            // other value to that bound.
            if (minimum > maximum) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
                )
            }
            if (value < minimum) return minimum
            if (value > maximum) return maximum
            return value
        }

        @JvmStatic
        fun coerceFloat(value: Float, minimum: Float, maximum: Float): Float {
            // Same rules as coerceDouble, applied to Float.
            if (minimum > maximum) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
                )
            }
            if (value < minimum) return minimum
            if (value > maximum) return maximum
            return value
        }

        /**
         * Example: method X with supported {A, B} gives "Unsupported JWE encryption method X, must
         * be A or B".
         */
        @JvmStatic
        fun unsupportedEncryptionMessage(enc: bf.d_2, supported: Set<*>): String =
            "Unsupported JWE encryption method $enc, must be ${joinWithOr(supported)}"

        @JvmStatic
        fun coerceInt(value: Int, minimum: Int, maximum: Int): Int {
            // Example: coerceInt(15, 0, 10) gives 10 and coerceInt(-3, 0, 10) gives 0.
            if (minimum > maximum) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
                )
            }
            if (value < minimum) return minimum
            if (value > maximum) return maximum
            return value
        }

        @JvmStatic
        fun unsupportedAlgorithmMessage(alg: bf.i_2, supported: Set<*>): String =
            "Unsupported JWE algorithm $alg, must be ${joinWithOr(supported)}"

        @JvmStatic
        fun coerceLong(value: Long, maximum: Long): Long {
            // The lower bound is fixed at 0, so a negative maximum throws and coerceLong(-5, 10)
            // gives 0.
            if (0L > maximum) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximum is less than minimum 0."
                )
            }
            if (value < 0L) return 0L
            if (value > maximum) return maximum
            return value
        }

        @JvmStatic
        fun unsupportedSigningMessage(alg: bf.o_2, supported: Set<*>): String =
            "Unsupported JWS algorithm $alg, must be ${joinWithOr(supported)}"

        @JvmStatic
        fun Int.coerceComparable(minimum: Int?, maximum: Int?): Comparable<Int> {
            // The empty-range check runs only when both bounds are given; with one bound null only
            // the other applies, and with both null the value comes back unchanged.
            if (minimum != null && maximum != null) {
                if (minimum > maximum) {
                    throw IllegalArgumentException(
                        "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
                    )
                }
                if (this < minimum) return minimum
                if (this > maximum) return maximum
            } else {
                if (minimum != null && this < minimum) return minimum
                if (maximum != null && this > maximum) return maximum
            }
            return this
        }

        @JvmStatic
        fun exclusiveRange(start: Int, end: Int): IntRange {
            // For Int.MIN_VALUE, end - 1 would wrap to Int.MAX_VALUE, so that case returns
            // IntRange.EMPTY without subtracting.
            if (end <= Int.MIN_VALUE) {
                return IntRange.EMPTY
            }
            // Example: exclusiveRange(0, 5) is 0..4, and start >= end gives an empty range.
            return IntRange(start, end - 1)
        }

        @JvmStatic
        fun Flow<Any?>.collectAsState(initial: Any?, context: CoroutineContext, composer: g0.g_2, defaults: Int): g0.k1_2 {
            var coroutineContext = context
            composer.u(-606625098)
            // Bit 2 of defaults marks context as omitted, which gives EmptyCoroutineContext.
            if ((defaults and 2) != 0) {
                coroutineContext = EmptyCoroutineContext
            }
            val producer = g0.u2_2(coroutineContext, this, null)
            composer.u(-1703169085)
            composer.u(-492369756)
            var remembered = composer.v()
            // The state is created from initial only on the first composition; later calls ignore
            // initial and keep the collected value.
            if (remembered === g0.g_2.a_2.a) {
                remembered = createDefaultState(initial)
                composer.o(remembered)
            }
            composer.H()
            val state = remembered as g0.k1_2
            g0.u0_2.d(this, coroutineContext, g0.t2_2(producer, state, null), composer)
            // Three groups are open at this point; the innermost closed after the remember step,
            // and these two H calls close the other two in reverse order.
            composer.H()
            composer.H()
            return state
        }

        @JvmStatic
        fun StateFlow<Any?>.rememberFlowValue(composer: g0.g_2): g0.k1_2 {
            composer.u(-1439883919)
            // The flow's current value seeds the state, so the first composition shows it without
            // waiting for collection.
            val state = collectAsState(this.value, EmptyCoroutineContext, composer, 0)
            composer.H()
            return state
        }

        @JvmStatic
        fun createAesGcmCipher(
            key: SecretKeySpec,
            encrypting: Boolean,
            iv: ByteArray,
            aad: ByteArray
        ): GCMBlockCipher {
            val aes = AESEngine()
            aes.init(encrypting, KeyParameter(key.encoded))
            val cipher = GCMBlockCipher(aes)
            // The tag is 128 bits. When encrypting, doFinal appends the 16-byte tag; when
            // decrypting, it checks the tag and throws InvalidCipherTextException on a mismatch.
            // The aad is authenticated but not encrypted.
            cipher.init(encrypting, AEADParameters(KeyParameter(key.encoded), 128, iv, aad))
            return cipher
        }

        @JvmStatic
        fun s.l1_2.newVectorFor(value: Any?): s.o_2 {
            // Calls the function returned by a() on value and returns c() of that result rather
            // than the result itself.
            val vector = this.a().invoke(value) as s.o_2
            return vector.c()
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun appendValue(sb: StringBuilder, value: Any?, seenArrays: HashMap<Any, Any?>) {
            // Null prints as null at any nesting depth.
            if (value == null) {
                sb.append("null")
                return
            }

            val arrayClass = value.javaClass
            if (!arrayClass.isArray) {
                // A throwing toString() is logged through b9.w_2.W and replaced by a marker, so
                // one bad element does not stop the rest of the output.
                try {
                    sb.append(value.toString())
                } catch (e: Throwable) {
                    b9.w_2.W("SLF4J: Failed toString() invocation on an object of type [${arrayClass.name}]", e)
                    sb.append("[FAILED toString()]")
                }
            } else {
                if (value is BooleanArray) {
                    sb.append('[')
                    for (i in value.indices) {
                        sb.append(value[i])
                        if (i != value.size - 1) sb.append(", ")
                    }
                    sb.append(']')
                } else if (value is ByteArray) {
                    sb.append('[')
                    for (i in value.indices) {
                        // Bytes and shorts are widened to Int so they print as numbers, while
                        // chars print as characters.
                        sb.append(value[i].toInt())
                        if (i != value.size - 1) sb.append(", ")
                    }
                    sb.append(']')
                } else if (value is CharArray) {
                    sb.append('[')
                    for (i in value.indices) {
                        sb.append(value[i])
                        if (i != value.size - 1) sb.append(", ")
                    }
                    sb.append(']')
                } else if (value is ShortArray) {
                    sb.append('[')
                    for (i in value.indices) {
                        sb.append(value[i].toInt())
                        if (i != value.size - 1) sb.append(", ")
                    }
                    sb.append(']')
                } else if (value is IntArray) {
                    sb.append('[')
                    for (i in value.indices) {
                        sb.append(value[i])
                        if (i != value.size - 1) sb.append(", ")
                    }
                    sb.append(']')
                } else if (value is LongArray) {
                    sb.append('[')
                    for (i in value.indices) {
                        sb.append(value[i])
                        if (i != value.size - 1) sb.append(", ")
                    }
                    sb.append(']')
                } else if (value is FloatArray) {
                    sb.append('[')
                    for (i in value.indices) {
                        sb.append(value[i])
                        if (i != value.size - 1) sb.append(", ")
                    }
                    sb.append(']')
                } else if (value is DoubleArray) {
                    sb.append('[')
                    for (i in value.indices) {
                        sb.append(value[i])
                        if (i != value.size - 1) sb.append(", ")
                    }
                    sb.append(']')
                } else {
                    val entries = value as Array<Any?>
                    sb.append('[')
                    // seenArrays holds the object arrays on the current path, and meeting one
                    // again prints ... instead of recursing, so an array that holds itself prints
                    // as [[...]]. It is removed afterwards, so the same array appearing twice side
                    // by side prints in full both times.
                    if (!seenArrays.containsKey(entries)) {
                        seenArrays[entries] = null
                        for (i in entries.indices) {
                            appendValue(sb, entries[i], seenArrays)
                            if (i != entries.size - 1) sb.append(", ")
                        }
                        seenArrays.remove(entries)
                    } else {
                        sb.append("...")
                    }
                    sb.append(']')
                }
            }
        }

        @JvmStatic
        fun createDerivedState(calculation: () -> Any?) = g0.o0_2(calculation)

        @JvmStatic
        fun selectionOffsets(offset: Int, lastOffset: Int, isStartHandle: Boolean, isBackward: Boolean): Long {
            // The result pairs two offsets through a_2.m. With lastOffset 0 both are offset; at
            // either end the pair covers the one character inside the text, ordered by handle.
            // Example: lastOffset 10, offset 10, start handle gives (9, 10); offset 4 with the
            // start handle going forward gives (3, 4), going backward (5, 4).
            if (lastOffset == 0) {
                return androidx.compose.foundation.lazy.layout.a_2.m(offset, offset)
            }
            if (offset == 0) {
                return if (isStartHandle) androidx.compose.foundation.lazy.layout.a_2.m(1, 0)
                else androidx.compose.foundation.lazy.layout.a_2.m(0, 1)
            }
            if (offset == lastOffset) {
                return if (isStartHandle) androidx.compose.foundation.lazy.layout.a_2.m(lastOffset - 1, lastOffset)
                else androidx.compose.foundation.lazy.layout.a_2.m(lastOffset, lastOffset - 1)
            }
            return if (isStartHandle) {
                if (!isBackward) androidx.compose.foundation.lazy.layout.a_2.m(offset - 1, offset)
                else androidx.compose.foundation.lazy.layout.a_2.m(offset + 1, offset)
            } else {
                if (!isBackward) androidx.compose.foundation.lazy.layout.a_2.m(offset, offset + 1)
                else androidx.compose.foundation.lazy.layout.a_2.m(offset, offset - 1)
            }
        }

        @JvmStatic
        fun requireBundleKey(bundle: Bundle, key: String) {
            // A key that is present with a null value passes the check.
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException("Bundle must contain $key")
            }
        }

        /** Spreads the even and odd bits of each source word into two destination words. */
        @JvmStatic
        fun expandEvenBits(count: Int, source: LongArray, dest: LongArray) {
            // dest must hold 2 × count words: source word i fills dest[2i] and dest[2i + 1], each
            // masked to the even bit positions after five O0 steps with shifts 16, 8, 4, 2 and 1.
            var out = 0
            for (i in 0 until count) {
                val shuffled = androidx.preference.d_2.O0(androidx.preference.d_2.O0(androidx.preference.d_2.O0(androidx.preference.d_2.O0(androidx.preference.d_2.O0(source[i],
                    4294901760L, 16), 280375465148160L, 8), 67555025218437360L, 4), 868082074056920076L, 2),
                    2459565876494606882L, 1)
                dest[out] = shuffled and 0x5555555555555555L
                dest[out + 1] = (shuffled ushr 1) and 0x5555555555555555L
                out += 2
            }
        }

        @JvmStatic
        fun getTypefaceStyle(fontWeight: y1.u_2, fontStyle: Int): Int {
            // Bold means a weight at or above y1.u_2.d; the result adds 1 for bold and 2 for
            // italic, giving 0 to 3.
            val isBold = fontWeight >= y1.u_2.d
            val isItalic = fontStyle == 1
            return if (isItalic && isBold) {
                3
            } else if (!isBold) {
                if (isItalic) 2 else 0
            } else {
                1
            }
        }

        @JvmStatic
        fun writeIntLE(dst: ByteArray, value: Int, offset: Int) {
            // Writes the lowest byte first: 0x12345678 at offset 0 gives 78, 56, 34, 12. All four
            // bytes from offset must fit in dst.
            var value = value
            var dst = dst
            var offset = offset
            run {
                dst[offset++] = value.toByte()
                value = value ushr 8
            }
            run {
                dst[offset++] = value.toByte()
                value = value ushr 8
            }
            run {
                dst[offset++] = value.toByte()
                value = value ushr 8
            }
            dst[offset] = value.toByte()
        }

        /**
         * Reverses writeIntLE; each byte is masked with 0xff so a negative byte does not
         * sign-extend into the higher bits.
         */
        @JvmStatic
        fun readIntLE(offset: Int, src: ByteArray): Int =
            (src[offset].toInt() and 0xff) or
                ((src[offset + 1].toInt() and 0xff) shl 8) or
                ((src[offset + 2].toInt() and 0xff) shl 16) or
                ((src[offset + 3].toInt() and 0xff) shl 24)

        /** Gathers even bits into the low half and odd bits into the high half. */
        @JvmStatic
        fun unshuffleBits(value: Long): Long =
            androidx.preference.d_2.O0(androidx.preference.d_2.O0(androidx.preference.d_2.O0(androidx.preference.d_2.O0(androidx.preference.d_2.O0(value,
                2459565876494606882L, 1), 868082074056920076L, 2), 67555025218437360L, 4), 280375465148160L, 8),
                4294901760L, 16)

        /** Spreads the bits of a 32-bit value over the even positions of two 32-bit halves. */
        @JvmStatic
        fun expandBits(value: Int): Long {
            // Uses N0 on the Int with shifts 8, 4, 2 and 1; the high half of the result takes the
            // shuffled bits shifted right by one, the low half the unshifted ones.
            val shuffled = androidx.preference.d_2.N0(androidx.preference.d_2.N0(androidx.preference.d_2.N0(androidx.preference.d_2.N0(value,
                65280, 8), 15728880, 4), 202116108, 2), 572662306, 1)
            return (((shuffled ushr 1).toLong() and 0x55555555L) shl 32) or (0x55555555L and shuffled.toLong())
        }

        /** Like [expandEvenBits] for one word, but places the bits on the odd positions. */
        @JvmStatic
        fun expandOddBits(index: Int, packed: Long, dest: LongArray) {
            // Writes dest[index] and dest[index + 1] masked to the odd bit positions; the second
            // word takes the shuffle shifted left by one.
            val shuffled = androidx.preference.d_2.O0(androidx.preference.d_2.O0(androidx.preference.d_2.O0(androidx.preference.d_2.O0(androidx.preference.d_2.O0(packed,
                4294901760L, 16), 280375465148160L, 8), 67555025218437360L, 4), 868082074056920076L, 2),
                2459565876494606882L, 1)
            dest[index] = shuffled and -0x5555555555555556L
            dest[index + 1] = (shuffled shl 1) and -0x5555555555555556L
        }
    }

    /**
     * Expects a cv.a_2; any other type fails the cast with ClassCastException.
     */
    override fun a(value: Any?): String = gv.e_2.d(value as cv.a_2)

    override fun apply(apiModel: Any?): Any {
        val model = apiModel as wi.a_2
        val size = model.k().size
        val fields = ArrayList<xi.a_2.a_3>(size)
        for (field in model.k()) {
            // Maps the field type name to a code: TEXT 1, TEXT_AREA 2, LONG_TEXT_AREA 3,
            // RICH_TEXT_AREA 4, anything else 0.
            val type = when (field.c()) {
                "TEXT" -> 1
                "RICH_TEXT_AREA" -> 4
                "LONG_TEXT_AREA" -> 3
                "TEXT_AREA" -> 2
                else -> 0
            }
            fields.add(xi.a_2.a_3(field.a(), type, field.b(), field.d()))
        }
        // Both detail objects are built the same way, one from e() and one from h().
        return xi.a_2(
            model.g(),
            model.c(),
            model.m(),
            model.l(),
            model.n(),
            model.A,
            model.a(),
            model.b(),
            model.j(),
            model.d(),
            model.o(),
            model.f(),
            model.i(),
            model.e().let { details -> xi.d_2(details.b(), details.d(), details.a(), details.e(), details.c()) },
            model.h().let { details -> xi.d_2(details.b(), details.d(), details.a(), details.e(), details.c()) },
            fields
        )
    }

    /**
     * Each call returns a new, empty LinkedHashSet, which keeps insertion order.
     */
    override fun construct(): Any = LinkedHashSet<Any?>()

    override fun s(container: wb.w_2): Any {
        // The lookup of yd.h_2 runs before zd.b_2 is created, and its result is not used.
        container.d(yd.h_2::class.java)
        return zd.b_2()
    }

    override fun u(slotIds: l1.u0_2.a_2) {
        slotIds.clear()
    }

    override fun y(view: View) {
        // GONE hides the view and also frees its layout space, unlike INVISIBLE.
        view.visibility = View.GONE
    }

    override fun zza(): Any = zznn.zzm()

    /**
     * From here on every override does nothing or returns null, 0L or false, except n, which hands
     * back its argument.
     */
    override fun A(): cv.h_2? = null

    override fun B(): List<Any?>? = null

    override fun C() {}

    override fun D(event: dv.e_2) {}

    override fun E(): List<Any?>? = null

    override fun F(): Long = 0L

    override fun G(item: cv.f_2) {}

    override fun H(value: Int) {}

    override fun I(item: cv.l_2, value: Long) {}

    override fun J(): cv.j_2? = null

    override fun K(item: cv.b_2): Long = 0L

    override fun L(value: Long) {}

    override fun M(item: cv.l_2, value: Long) {}

    override fun N(): cv.k_2? = null

    override fun O(url: okhttp3.HttpUrl, list: List<Any?>) {}

    override fun P(): Long = 0L

    override fun Q(): cv.e_2? = null

    override fun R(): Long = 0L

    override fun b() {}

    override fun c(view: View) {}

    override fun d(item: cv.i_2) {}

    override fun e(value: Long) {}

    override fun f() {}

    override fun g(): Long = 0L

    override fun h(value: Int) {}

    override fun i() {}

    override fun j(item: cv.i_2, value: Long) {}

    override fun k(): Long = 0L

    override fun l() {}

    override fun m(item: cv.l_2, value: Int?) {}

    /**
     * Returns item itself as an sl.k_2, unchanged.
     */
    override fun n(item: dm.a_2): sl.k_2 = item

    override fun o(): Long = 0L

    override fun p(item: cv.f_2): Long = 0L

    override fun q(): Long = 0L

    override fun t(url: okhttp3.HttpUrl) {}

    override fun v(): cv.d_2? = null

    override fun w(): Long = 0L

    override fun x(value: Long) {}

    override fun z(first: Any?, second: Any?): Boolean = false
}
