// Stand-in for the capture SDK's active-video-capture camera controller (not served).
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.camera

interface IxsafenCameraController {
    fun startRecording()
    fun stopRecording()
    fun reset()
    fun onStop()
    fun onDestroy()
}
