// Stand-ins for Compose geometry types under their obfuscated names (app/util/AppUtils): Offset and
// Size packed as two floats (x or width in the high 32 bits), and Rect.
package w0

object c_2 {
    fun c(offset: Long): Float = Float.fromBits((offset ushr 32).toInt())

    fun d(offset: Long): Float = Float.fromBits(offset.toInt())
}

object f_2 {
    fun d(size: Long): Float = Float.fromBits((size ushr 32).toInt())

    fun b(size: Long): Float = Float.fromBits(size.toInt())
}

class d_2(val left: Float, val top: Float, val right: Float, val bottom: Float)
