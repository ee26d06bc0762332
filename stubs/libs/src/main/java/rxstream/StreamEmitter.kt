// Stand-in for the made-up "rxstream" package (an observable emitter, not served): the members the merged classes call.
package rxstream

fun interface Cancellable { fun cancel() }

interface StreamEmitter {
    fun onNext(value: Any?)
    fun onError(t: Throwable)
    fun onComplete()
    fun setCancellable(c: Cancellable)
}
