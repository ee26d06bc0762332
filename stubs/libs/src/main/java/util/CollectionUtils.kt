// Stand-in for the made-up "util" package (collection helpers, not served): the members the merged classes call.
package util

object CollectionUtils { @JvmStatic fun toImmutableList(list: List<*>): List<Any?> = java.util.Collections.unmodifiableList(ArrayList(list)) }
