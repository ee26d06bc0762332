// Stand-in for the made-up "camera2" package (the camera2 capture pipeline, not served): the members the merged classes call.
package camera2

import android.media.ImageWriter
import androidx.camera.core.impl.ImageReaderProxy
import quirks.FlashQuirkState
import java.util.ArrayDeque

class CameraStateProvider : ImageReaderProxy
class CaptureSession

/** Images kept for reprocessing, oldest first. */
class ImageRingBuffer {
    private val items = ArrayDeque<Any>()
    fun enqueue(image: Any) = items.addLast(image)
    fun dequeue(): Any = items.removeFirst()
}

class ZslControl(@JvmField val imageBuffer: ImageRingBuffer, @JvmField val reprocessingWriter: ImageWriter?) {
    @JvmField var isZslDisabled = false
    @JvmField var isReprocessingDisabled = false
}

class CameraControl(@JvmField val zslControl: ZslControl) {
    @JvmField val submitted = ArrayList<Any?>()
    fun submitCaptureRequests(configs: List<*>) { submitted.addAll(configs) }
}

class CapturePipeline(@JvmField val cameraControl: CameraControl, @JvmField val template: Int, @JvmField val isLegacyDevice: Boolean, @JvmField val flashQuirk: FlashQuirkState)
