// Stand-in for the made-up "processing" package (a GL surface processor, not served): the members the merged classes call.
package processing

import android.graphics.Rect
import android.util.Size
import futures.FutureCompleter
import java.util.concurrent.Executor

/** Runs [task]; a failure runs [fallback]. */
class SurfaceProcessor(private val executor: Executor) {
    fun executeSafely(task: Runnable, fallback: Runnable) = try { executor.execute(task) } catch (e: RuntimeException) { fallback.run() }
}

/** A merged task: each [kind] runs the step its captured values belong to. */
class ProcessingTask(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (kind == 3) (first as java.util.concurrent.atomic.AtomicBoolean).set(true) else (third as FutureCompleter).set(null)
    }
}

class DeferredOutput { @JvmField var completer: FutureCompleter? = null }

class OutputSpec(@JvmField val targets: Int, @JvmField val format: Int, @JvmField val cropRect: Rect, @JvmField val size: Size, @JvmField val rotationDegrees: Int, @JvmField val mirroring: Boolean)

fun interface SurfaceEdgeHandle { fun updateTransformation(rotationDegrees: Int, targetRotation: Int) }

class SurfaceOutputHandle { @JvmField var closeCompleter: FutureCompleter? = null }
