package b9

/** Supplies a value. */
interface c2_2 {
    fun zza(): Any
}
