// Stand-in for the made-up "zips" package (zip entry collection, not served): the members the merged classes call.
package zips

class EntryCollector(@JvmField val kind: Int, @JvmField val collected: HashSet<Any?>, @JvmField val split: Any?, @JvmField val file: Any?, @JvmField val flag: Boolean)
