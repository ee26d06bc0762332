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
