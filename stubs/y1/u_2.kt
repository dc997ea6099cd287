// Stand-in for Compose text's FontWeight under its obfuscated name (app/util/AppUtils): weights compare
// by number; d is W600, the lightest weight drawn bold.
package y1

class u_2(val weight: Int) : Comparable<u_2> {
    override fun compareTo(other: u_2) = weight.compareTo(other.weight)

    companion object {
        @JvmField val d = u_2(600)
    }
}
