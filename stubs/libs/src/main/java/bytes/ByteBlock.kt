// Stand-in for the made-up "bytes" package (immutable bytes, not served): the members the merged classes call.
package bytes

class ByteBlock(@JvmField val data: ByteArray)
