// Stand-in for the made-up "completion" package (job completion, not served): the members the merged classes call.
package completion

import completer.Completer
import coroutines.LaunchedJob

/** Completes [completer] when the job ends. */
class CompletionHandlerAdapter(private val completer: Completer, private val job: LaunchedJob, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) { if (cause == null) completer.set(null) else completer.setException(cause) }
}
