// Stand-in for the made-up "completer" package (a future completer, not served): the members the merged classes call.
package completer

import futures.PendingFuture
import java.util.concurrent.Executor

/** Sets the future handed out for a [CompleterResolver]. */
class Completer : PendingFuture() {
    fun addCancellationListener(listener: Runnable, executor: Executor) = addListener({ if (isCancelled) listener.run() }, executor)
}

fun interface CompleterResolver { fun startInit(completer: Completer): Any? }
