// Stand-in for an OkHttp interface under its obfuscated name: the two members app/util/AppUtils
// implements (a URL with a list, and a URL).
package nx

interface m_2 {
    fun O(url: okhttp3.HttpUrl, list: List<Any?>)

    fun t(url: okhttp3.HttpUrl)
}
