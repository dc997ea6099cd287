package al

/** Maps a model to another (app/util/AppUtils maps a case form's model to the one it shows). */
interface b_2 {
    fun apply(apiModel: Any?): Any
}
