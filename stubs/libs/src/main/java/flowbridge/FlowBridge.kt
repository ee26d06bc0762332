// Stand-in for the made-up "flowbridge" package (flow-to-stream bridging, not served): the members the merged classes call.
package flowbridge

import coroutines.LaunchedJob
import flow.Flow
import rxstream.StreamEmitter

/** Emits every value of the flow, then completes the emitter. */
class EmitFlowBlock(private val flow: Flow, private val emitter: StreamEmitter, private val unused: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        try { flow.collect { emitter.onNext(it) }; emitter.onComplete() } catch (t: Throwable) { emitter.onError(t) }
    }
}

class JobCancellable(private val job: LaunchedJob) : rxstream.Cancellable {
    override fun cancel() = job.job.cancel()
}
