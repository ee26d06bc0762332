// Stand-in for the made-up "encoders" package (object encoders, not served): the members the merged classes call.
package encoders

class EncodeFailure(message: String) : RuntimeException(message)

fun interface TypeEncoder { fun encode(value: Any?, encoder: Any?) }
