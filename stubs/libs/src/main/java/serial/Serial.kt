// Stand-in for the made-up "serial" package (a serial task executor, not served): the members the merged classes call.
package serial

import androidx.work.impl.utils.taskexecutor.SerialExecutor
import futures.ResultCallback
import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs tasks one at a time, in order, on [executor]. */
class QueuedExecutor(private val executor: Executor) : SerialExecutor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized override fun execute(command: Runnable) {
        tasks.add(Runnable { try { command.run() } finally { next() } })
        if (active == null) next()
    }

    @Synchronized private fun next() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }

    @Synchronized override fun hasPendingTasks() = tasks.isNotEmpty()
}

class LinkCallback(@JvmField val kind: Int, @JvmField val owner: Any?) : ResultCallback {
    override fun onSuccess(result: Any?) {}
    override fun onFailure(t: Throwable) {}
}
