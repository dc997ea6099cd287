package gv

object e_2 {
    /** The item's text. */
    fun d(item: cv.a_2): String = item.toString()
}
