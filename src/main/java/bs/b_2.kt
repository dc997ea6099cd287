package bs

/** Gives a value's text. */
interface b_2 {
    fun a(value: Any?): String
}
