// Stand-in for the made-up "platforminfo" package (library versions, not served): the members the merged classes call.
package platforminfo

class LibraryVersion(@JvmField val name: String, @JvmField val version: String)
