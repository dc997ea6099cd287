// Stand-ins for Compose foundation layout types under their obfuscated names (app/util/AppUtils):
// RowColumnParentData (a: the weight), the cross-axis alignment and the row/column measure policy.
package w

class v0_2 {
    @JvmField var a = 0f
}

interface p_2

class u0_2(val spacing: Float, val alignment: p_2, val orientation: Int, val arrangement: cw.s_2)
