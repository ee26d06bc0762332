// Stand-in for the capture SDK's face oval geometry (not served): the oval centred in the preview.
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.view.util

import android.graphics.RectF
import androidx.window.core.layout.WindowSizeClass

class OvalRect {
    fun get(width: Float, height: Float, windowSizeClass: WindowSizeClass): RectF {
        val w = width * 0.7f
        val h = w * 1.3f
        return RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
    }
}
