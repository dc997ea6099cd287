package xi

/** A case form as the app shows it (app/util/AppUtils maps wi.a_2 to it). */
class a_2(
    val a: Any?, val b: Any?, val c: Any?, val d: Any?, val e: Any?, val f: Any?, val g: Any?, val h: Any?,
    val i: Any?, val j: Any?, val k: Any?, val l: Any?, val m: Any?, val n: d_2, val o: d_2, val fields: List<a_3>
) {
    /** A field; type 1 text, 2 text area, 3 long text area, 4 rich text area, 0 other. */
    class a_3(val a: Any?, val type: Int, val b: Any?, val d: Any?)
}

class d_2(val b: Any?, val d: Any?, val a: Any?, val e: Any?, val c: Any?)
