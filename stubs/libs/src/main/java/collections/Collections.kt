// Stand-in for the made-up "collections" package (compact collections, not served): the members the merged classes call.
package collections

class ArrayMapCompat : HashMap<Any?, Any?>()
