// Stand-in for Compose foundation's background modifier element under its obfuscated name
// (app/util/AppUtils).
package t

class f_2(val color: x0.s_2, val shape: x0.i0_2) : s0.h_2()
