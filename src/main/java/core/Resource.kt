package core

/** The outcome of a load that view models post to their screens: the data, or the error. */
sealed class Resource<out T> {
    /** The data as loaded (callers hand in bodies of looser types, such as an untyped list). */
    class Success<out T>(data: Any?) : Resource<T>() {
        @Suppress("UNCHECKED_CAST")
        val data: T = data as T
    }

    class Error(val message: String?, val error: Throwable?) : Resource<Nothing>()
}
