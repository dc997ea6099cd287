package qm

/** A range of text, from a to b. */
class e_2(var a: Int, var b: Int)
