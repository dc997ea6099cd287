package sl

interface k_2

/** Hands on an item. */
interface l_2 {
    fun n(item: dm.a_2): k_2
}
