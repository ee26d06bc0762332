// Stand-in for CameraX's StreamSpec (CameraX is not served on Maven Central): a stream's resolution.
package androidx.camera.core.impl

import android.util.Size

class StreamSpec(val resolution: Size) {
    fun toBuilder() = Builder(resolution)

    class Builder(var resolution: Size) {
        fun build() = StreamSpec(resolution)
    }
}
