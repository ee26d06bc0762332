// Stand-in for the made-up "chaining" package (future links, not served): the members the merged classes call.
package chaining

import futures.FutureChains
import futures.FutureCompleter
import futures.PendingFuture
import java.util.concurrent.Executor

object FutureLinks {
    @JvmStatic fun propagateResult(propagateCancel: Boolean, future: PendingFuture?, completer: FutureCompleter?, executor: Executor) =
        FutureChains.propagateTransform(propagateCancel, future, completer, executor)
}
