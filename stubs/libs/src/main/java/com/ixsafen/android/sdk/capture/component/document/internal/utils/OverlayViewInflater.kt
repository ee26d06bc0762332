// Stand-in for the capture SDK's overlay inflater (not served): passes the overlay metrics on.
package com.ixsafen.android.sdk.capture.component.document.internal.utils

import com.ixsafen.android.sdk.capture.ui.camera.OverlayMetrics

class OverlayViewInflater {
    companion object { @JvmStatic fun a(inflater: OverlayViewInflater, f: Function1<Any?, Any?>, metrics: OverlayMetrics) { f(metrics) } }
}
