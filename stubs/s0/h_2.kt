// Stand-in for Compose UI's Modifier under its obfuscated name (Compose UI is not usable in this build):
// a modifier element, or two chained by then (O).
package s0

open class h_2 {
    /** then: this modifier followed by the other. */
    fun O(other: h_2): h_2 = a_3(this, other)

    class a_3(val outer: h_2, val inner: h_2) : h_2()
}
