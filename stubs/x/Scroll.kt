// Stand-ins for Compose foundation's ScrollState under its obfuscated name (a: the position; s: its
// saver, which saves the position) and rememberScrollState's initial-state lambda (app/util/AppUtils).
package x

class j0_2(initial: Int) {
    var a = initial

    companion object {
        @JvmField val s: (j0_2) -> Any? = { it.a }
    }
}

/** Lambda 0: a scroll state at the initial position. */
class l0_2(private val initial: Int, private val id: Int) : () -> Any? {
    override fun invoke(): Any? = j0_2(initial)
}
