// Stand-in for the made-up "scheduling" package (a delegating scheduled executor, not served): the members the pipeline calls.
package scheduling

import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

/** Schedules on [delegate] and runs the work on [executor]. */
class DelegatingScheduler(@JvmField val delegate: ScheduledExecutorService, @JvmField val executor: Executor)

interface ScheduleCompleter {
    fun set(value: Any?)
    fun setException(e: Throwable)
}

fun interface ScheduledTaskFactory { fun schedule(completer: ScheduleCompleter): ScheduledFuture<*> }

/** Kind 1 runs a Runnable, kind 2 a Callable, on the scheduler's executor, then completes. */
class ScheduledRunnable(private val scheduler: DelegatingScheduler, private val work: Any, private val completer: ScheduleCompleter, private val kind: Int) : Runnable {
    override fun run() = scheduler.executor.execute {
        try {
            completer.set(if (kind == 1) (work as Runnable).run().let { null } else (work as Callable<*>).call())
        } catch (e: Exception) {
            completer.setException(e)
        }
    }
}

fun interface TransportScheduler { fun schedule(target: transport.TransportTarget, attempt: Int, force: Boolean) }

class EventUploader(@JvmField val metricsStore: Any)

class SchedulingInitializer(@JvmField val store: Any, @JvmField val scheduler: TransportScheduler)

/** A merged runnable: kind 15 releases an audio capture, kind 2 fetches an observable's value. */
class MultiRunnable(private val target: Any, private val completer: futures.FutureCompleter?, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 15) { completer?.set(null); return }
        val observable = target as androidx.camera.core.impl.LiveDataObservable<*>
        val error = observable.mError
        if (error != null) completer?.setException(error) else completer?.set(observable.mValue)
    }
}

class PendingRequests { @JvmField val pending = HashMap<String, Any?>() }
