// Stand-ins for Compose graphics types under their obfuscated names, only what app/util/AppUtils uses:
// Color (sRGB, ARGB in the high 32 bits), Shape, the rectangle shape and Path.
package x0

import kotlin.math.roundToInt

class s_2(val value: Long) {
    companion object {
        /** The colour with the given alpha. */
        @JvmStatic
        fun b(color: Long, alpha: Float): Long =
            (color and 0x00FFFFFFFFFFFFFFL) or ((alpha * 255f).roundToInt().toLong() shl 56)
    }
}

interface i0_2

object d0_2 {
    @JvmField val a: i0_2 = object : i0_2 {}
}

/** An empty path; the argument is the original's default-argument mask. */
class h_2(defaults: Int) {
    val path = android.graphics.Path()
}
