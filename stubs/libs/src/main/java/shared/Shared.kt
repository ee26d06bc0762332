// Stand-in for the made-up "shared" package (shared library pieces, not served): the members the merged classes call.
package shared

import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.SessionConfig
import completer.Completer
import java.util.concurrent.atomic.AtomicBoolean

fun interface ComponentContainer { fun get(type: Class<*>): Any? }

/** Completes once a capture result arrives, unless cancelled first. */
class StreamUpdateObserver(private val cancelled: AtomicBoolean, private val completer: Completer, private val builder: SessionConfig.Builder) : CameraCaptureCallback() {
    override fun onCaptureCompleted(result: androidx.camera.core.impl.CameraCaptureResult) { if (!cancelled.get()) completer.set(null) }
}

class VideoCaptureDefaults
