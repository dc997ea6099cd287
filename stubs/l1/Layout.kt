// Stand-ins for Compose UI layout types under their obfuscated names, only what app/util/AppUtils uses:
// IntrinsicMeasurable and Measurable (f: parent data), LayoutIdParentData and the layoutId element,
// and SubcomposeSlotReusePolicy with its set of slot ids.
package l1

interface j_2 {
    fun f(): Any?
}

interface x_2 : j_2

interface o_2 {
    fun a(): Any?
}

class n_2(val layoutId: Any) : s0.h_2(), o_2 {
    override fun a(): Any = layoutId
}

interface u0_2 {
    /** Keeps the slots to retain in the set. */
    fun u(slotIds: a_2)

    /** Whether a slot can be reused for another. */
    fun z(slotId: Any?, reusableSlotId: Any?): Boolean

    class a_2 : LinkedHashSet<Any?>()
}
