// Stand-in for the made-up "tasks" package (a task-completion helper set, not served): the members the merged classes call.
package tasks

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService

class ExecutorHolder(@JvmField val executor: ExecutorService)

/** Runs a callable and keeps its result or failure. */
class TaskCompleter {
    @Volatile @JvmField var result: Any? = null
    @Volatile @JvmField var failure: Exception? = null
    fun complete(callable: Callable<*>) {
        try { result = callable.call() } catch (e: Exception) { failure = e }
    }
}
