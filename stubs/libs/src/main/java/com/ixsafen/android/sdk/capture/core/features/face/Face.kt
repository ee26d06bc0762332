// Stand-in for the capture SDK's face and liveness screens (not served): the members the merged listeners call.
package com.ixsafen.android.sdk.capture.core.features.face

import com.ixsafen.android.sdk.capture.core.IxsafenFragment
import com.ixsafen.android.sdk.capture.core.config.Flow

class FaceCaptureFragment : IxsafenFragment() {
    @JvmField var result: Flow.Result? = null
    companion object { @JvmStatic fun f(f: FaceCaptureFragment, r: Flow.Result) { f.result = r } }
}
