// Stand-in for the made-up "executors" package (camera executors, not served): the members the merged classes call.
package executors

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** Posts to the main thread. */
class MainHandlerExecutor(@JvmField val kind: Int, @JvmField val owner: Any?) : Executor {
    override fun execute(command: Runnable) { Handler(Looper.getMainLooper()).post(command) }
}
