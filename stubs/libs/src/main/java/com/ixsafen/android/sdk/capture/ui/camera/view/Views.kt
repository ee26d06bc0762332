// Stand-in for the capture SDK's camera views (not served): the members the merged listeners call.
package com.ixsafen.android.sdk.capture.ui.camera.view

class PlaybackControlsVideoPlayerView { companion object { @JvmStatic fun invokeConsumer(f: Function1<Any?, Any?>, o: Any?) { f(o) } } }

class AutoPlayVideoView { interface AutoPlayVideoViewListener { fun onReloadPressed() } }

class CameraSource {
    fun interface ShutterCallback { fun onShutter() }
    companion object { @JvmStatic fun b(source: CameraSource, index: Int, callback: ShutterCallback) = callback.onShutter() }
}
