// Stand-in for the made-up "effects" package (a surface processor's edges and outputs, not served): the members the merged classes call.
package effects

import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.StreamSpec
import com.google.common.util.concurrent.ListenableFuture
import futures.AsyncTransform
import futures.ImmediateFuture
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class OutputSpec(@JvmField val targets: Int, @JvmField val format: Int, @JvmField val cropRect: Rect, @JvmField val size: Size, @JvmField val rotationDegrees: Int, @JvmField val mirroring: Boolean)

class OutputMap : LinkedHashMap<OutputSpec, StreamEdge>()

class ProcessorInput(@JvmField val surfaceEdge: StreamEdge, @JvmField val outputSpecs: List<Any?>)

/** The GL processor's handle; tasks run on its executor. */
class ProcessorHandle(private val executor: Executor) {
    @JvmField val released = AtomicBoolean(false)
    fun execute(task: Runnable, onError: Runnable) = try { executor.execute(task) } catch (e: RuntimeException) { onError.run() }
}

class DeferredSurface(private val future: ListenableFuture<*>) { fun surfaceFuture() = future }

class SurfaceOutput {
    @JvmField var listener: Any? = null
    @JvmField var closed = false
    fun setListener(executor: Executor, listener: Any?) { this.listener = listener }
    fun close() { closed = true }
}

class StreamEdge(@JvmField val targets: Int, @JvmField val format: Int, @JvmField val streamSpec: StreamSpec, @JvmField val transform: Matrix, @JvmField val hasCameraTransform: Boolean,
                 @JvmField val cropRect: Rect, @JvmField val rotationDegrees: Int, @JvmField val targetRotation: Int, @JvmField val mirroring: Boolean) {
    @JvmField var consumerLinked = false
    @JvmField var closed = false
    @JvmField val deferredSurface = DeferredSurface(ImmediateFuture(0, null))
    private val listeners = ArrayList<Runnable>()
    fun createOutput(camera: CameraInternal) = SurfaceOutput()
    fun addInvalidationListener(listener: Runnable) { listeners.add(listener) }
    fun checkNotClosed() = check(!closed) { "Edge is already closed." }
}

class EdgeInvalidationListener(@JvmField val owner: Any?, @JvmField val edge: StreamEdge, @JvmField val entry: Map.Entry<*, *>, @JvmField val kind: Int) : Runnable { override fun run() {} }

class OutputErrorHandler(@JvmField val output: SurfaceOutput, @JvmField val kind: Int) : Runnable { override fun run() = output.close() }

/** Binds the edge's surface to an output once it is ready. */
class OutputSurfaceBinder(val edge: StreamEdge, val surface: DeferredSurface, val format: Int, val size: Size, val cropRect: Rect, val rotation: Int, val mirroring: Boolean, val camera: CameraInternal?) : AsyncTransform {
    override fun apply(input: Any?): Any? = ImmediateFuture(0, SurfaceOutput())
}
