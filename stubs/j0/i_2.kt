// Stand-in for the Compose runtime's persistent list implementation under its obfuscated name
// (app/util/AppUtils); b is the empty list.
package j0

class i_2 private constructor(private val items: List<Any?>) : i0.c_2 {
    override fun add(element: Any?): i0.c_2 = i_2(items + listOf(element))

    companion object {
        @JvmField val b = i_2(emptyList())
    }
}
