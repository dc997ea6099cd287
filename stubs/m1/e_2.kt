// Stand-in for a library type under its obfuscated name that app/util/AppUtils creates from a
// default-value factory; only its constructor is called.
package m1

class e_2(val defaultFactory: () -> Any?)
