package core

/** The outcome of a load that view models post to their screens: the data, or the error. */
sealed class Resource<out T> {
    class Success<out T>(val data: T) : Resource<T>()

    class Error(val message: String?, val error: Throwable?) : Resource<Nothing>()
}
