// Stand-in for the made-up "runtime" package (small runtime helpers, not served): the members the merged classes call.
package runtime

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/** Encodes values when no registered encoder fits. */
class DefaultValueEncoder private constructor() : core.ReportFallback {
    companion object { @JvmField val INSTANCE = DefaultValueEncoder() }
}

object MainThreadExecutor {
    private val executor = Executor { Handler(Looper.getMainLooper()).post(it) }
    @JvmStatic fun get() = executor
}

object TaskAwait { @JvmStatic fun await(task: Task<*>?, timeout: Long, unit: TimeUnit): Any? = Tasks.await(task!!, timeout, unit) }

object Threads { @JvmStatic fun checkMainThread() = check(Looper.myLooper() == Looper.getMainLooper()) { "Not in application's main thread" } }
