// Stand-ins for Compose animation's TwoWayConverter (a: to a vector) and AnimationVector (c: a new
// vector of the same size) under their obfuscated names (app/util/AppUtils).
package s

interface l1_2 {
    fun a(): (Any?) -> Any?
}

abstract class o_2 {
    abstract fun c(): o_2
}
