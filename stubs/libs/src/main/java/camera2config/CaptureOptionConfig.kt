// Stand-in for the made-up "camera2config" package (camera2 capture options, not served): the members the merged classes call.
package camera2config

import android.hardware.camera2.CaptureRequest
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.OptionsBundle

/** Camera2 request options carried in a capture config. */
class CaptureOptionConfig(@JvmField val kind: Int, private val bundle: OptionsBundle) : Config {
    override fun getOptions() = bundle.options

    companion object {
        @JvmStatic fun <T> optionFor(key: CaptureRequest.Key<T>): Config.Option<T> = Config.Option.create("camera2.captureRequest.option." + key.name, key)
    }
}
