package ev

/** Items and events handed to a listener (app/util/AppUtils implements it doing nothing). */
interface i_2 {
    fun A(): cv.h_2?
    fun D(event: dv.e_2)
    fun G(item: cv.f_2)
    fun I(item: cv.l_2, value: Long)
    fun J(): cv.j_2?
    fun K(item: cv.b_2): Long
    fun M(item: cv.l_2, value: Long)
    fun N(): cv.k_2?
    fun Q(): cv.e_2?
    fun d(item: cv.i_2)
    fun j(item: cv.i_2, value: Long)
    fun m(item: cv.l_2, value: Int?)
    fun p(item: cv.f_2): Long
    fun v(): cv.d_2?
}
