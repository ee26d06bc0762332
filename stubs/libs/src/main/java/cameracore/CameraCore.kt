// Stand-in for the made-up "cameracore" package (CameraX core, not served): the members the merged classes call.
package cameracore

import android.content.Context
import android.media.Image
import android.view.Surface
import androidx.core.util.Consumer
import completer.Completer
import java.util.concurrent.Executor

interface ImageInfo

interface ImageProxy {
    fun getImage(): Image?
    fun getImageInfo(): ImageInfo
}

class CameraCore(@JvmField val cameraExecutor: Executor)

/** Initializes the camera core and completes with null. */
class CameraInitTask(private val core: CameraCore, private val context: Context, private val executor: Executor, private val completer: Completer, private val startMs: Long) : Runnable {
    override fun run() { completer.set(null) }
}

class GlRenderInput

class SurfaceRequest {
    fun provideSurface(surface: Surface, executor: Executor, resultListener: Consumer<Any?>) = executor.execute { resultListener.accept(surface) }
}
