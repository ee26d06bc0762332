// Stand-in for the made-up "concurrency" package (default executors, not served): the members the merged classes call.
package concurrency

import java.util.concurrent.Executor

object DefaultExecutors { @JvmStatic fun defaultExecutor(): Executor = Executor { it.run() } }
