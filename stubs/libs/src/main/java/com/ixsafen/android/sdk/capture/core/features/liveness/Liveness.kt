// Stand-in for the capture SDK's liveness screen (not served): the member the merged listener calls.
package com.ixsafen.android.sdk.capture.core.features.liveness

import com.ixsafen.android.sdk.capture.core.IxsafenFragment
import com.ixsafen.android.sdk.capture.core.config.Flow

class LivenessFragment : IxsafenFragment() {
    @JvmField var result: Flow.Result? = null
    companion object { @JvmStatic fun f(f: LivenessFragment, r: Flow.Result) { f.result = r } }
}
