// Stand-in for the made-up "viewfinderexec" package (viewfinder executors, not served): the members the merged classes call.
package viewfinderexec

import java.util.concurrent.Executor

object ViewfinderDirectExecutor : Executor { override fun execute(command: Runnable) = command.run() }
