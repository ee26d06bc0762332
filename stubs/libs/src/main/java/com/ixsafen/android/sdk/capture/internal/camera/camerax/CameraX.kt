// Stand-in for the capture SDK's CameraX wrapper (not served).
package com.ixsafen.android.sdk.capture.internal.camera.camerax

class CameraX { fun interface Factory { fun create(): CameraX } }
