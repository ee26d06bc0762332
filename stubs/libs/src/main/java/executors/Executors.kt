// Stand-in for the made-up "executors" package (camera executors, not served): the members the merged classes call.
package executors

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object DirectExecutor : Executor { override fun execute(command: Runnable) = command.run() }

object CameraExecutors {
    @JvmStatic fun directExecutor(): Executor = DirectExecutor
    @JvmStatic fun mainThreadExecutor(): Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}
