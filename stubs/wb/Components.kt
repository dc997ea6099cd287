// Stand-ins for Firebase's ComponentContainer (d: the component of a type) and ComponentFactory
// (s: creates a component) under their obfuscated names (Firebase is not served; app/util/AppUtils).
package wb

interface w_2 {
    fun d(type: Class<*>): Any?
}

interface g_2 {
    fun s(container: w_2): Any
}
