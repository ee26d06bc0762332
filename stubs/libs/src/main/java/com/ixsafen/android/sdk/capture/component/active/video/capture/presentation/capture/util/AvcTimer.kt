// Stand-in for the capture SDK's active-video-capture timer (not served).
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.util

interface AvcTimer {
    fun start(millis: Long, onFinish: () -> Unit)
    fun cancel()
}
