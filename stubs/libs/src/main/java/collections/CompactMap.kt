// Stand-in for the made-up "collections" package (compact collections, not served): the members the merged classes call.
package collections

/** A small array-backed map. */
class CompactMap {
    @JvmField var hashes: IntArray = ContainerDefaults.EMPTY_INTS
    @JvmField var keysAndValues: Array<Any?> = ContainerDefaults.EMPTY_OBJECTS
    @JvmField var count = 0
    private val entries = LinkedHashMap<Any?, Any?>()
    fun get(key: Any?): Any? = entries[key]
    fun put(key: Any?, value: Any?): Any? = entries.put(key, value).also { count = entries.size }
}

object ContainerDefaults {
    @JvmField val EMPTY_INTS = IntArray(0)
    @JvmField val EMPTY_OBJECTS = arrayOfNulls<Any?>(0)
}
