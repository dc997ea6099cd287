package wi

/** A case form as the support service gives it: its values, details and fields. */
abstract class a_2 {
    @JvmField var A: Any? = null

    abstract fun a(): Any?
    abstract fun b(): Any?
    abstract fun c(): Any?
    abstract fun d(): Any?
    abstract fun e(): b_3
    abstract fun f(): Any?
    abstract fun g(): Any?
    abstract fun h(): b_3
    abstract fun i(): Any?
    abstract fun j(): Any?
    abstract fun k(): List<a_3>
    abstract fun l(): Any?
    abstract fun m(): Any?
    abstract fun n(): Any?
    abstract fun o(): Any?

    /** A field; c is its type (TEXT, TEXT_AREA, LONG_TEXT_AREA, RICH_TEXT_AREA). */
    abstract class a_3 {
        abstract fun a(): Any?
        abstract fun b(): Any?
        abstract fun c(): String?
        abstract fun d(): Any?
    }

    abstract class b_3 {
        abstract fun a(): Any?
        abstract fun b(): Any?
        abstract fun c(): Any?
        abstract fun d(): Any?
        abstract fun e(): Any?
    }
}
