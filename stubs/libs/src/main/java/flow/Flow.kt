// Stand-in for the made-up "flow" package (a cold value stream, not served): the members the merged classes call.
package flow

fun interface Flow { suspend fun collect(collector: suspend (Any?) -> Unit) }
