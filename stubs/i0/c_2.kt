// Stand-in for the Compose runtime's persistent list under its obfuscated name (app/util/AppUtils).
package i0

interface c_2 {
    /** A list with the element appended; this one is unchanged. */
    fun add(element: Any?): c_2
}
