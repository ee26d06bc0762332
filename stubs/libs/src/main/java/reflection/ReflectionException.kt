// Stand-in for the made-up "reflection" package (reflection errors, not served): the members the merged classes call.
package reflection

class ReflectionException(message: String, cause: Exception, @JvmField val kind: Int) : RuntimeException(message, cause)
