// Stand-in for the made-up "rxsource" package (an observable source, not served): the members the merged classes call.
package rxsource

import rxstream.StreamEmitter

fun interface StreamOnSubscribe { fun subscribe(emitter: StreamEmitter) }
