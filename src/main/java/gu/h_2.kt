package gu

/** Counters and lists a listener keeps (app/util/AppUtils implements it keeping nothing). */
interface h_2 {
    fun B(): List<Any?>?
    fun C()
    fun E(): List<Any?>?
    fun F(): Long
    fun H(value: Int)
    fun L(value: Long)
    fun P(): Long
    fun R(): Long
    fun b()
    fun e(value: Long)
    fun f()
    fun g(): Long
    fun h(value: Int)
    fun i()
    fun k(): Long
    fun l()
    fun o(): Long
    fun q(): Long
    fun w(): Long
    fun x(value: Long)
}
