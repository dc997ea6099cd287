package mi

/** An item with a key. */
class a_2(val key: Any?)
