package com.soltator.models

/** A row of a country or state list: a header, or an entry whose key is its custom data. */
class ListItem(private val header: Boolean = false, val name: String? = null, val customData: String? = null) {
    val key: String?
        get() = customData

    fun isHeader(): Boolean = header

    fun getTitle(): String? = name
}
