// Stand-in for the capture SDK's camera factory (not served).
package com.ixsafen.android.sdk.capture.internal.camera.factory

import android.content.Context
import com.ixsafen.android.sdk.capture.internal.camera.camerax.CameraX
import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig

class IxsafenCameraFactory(val context: Context, val remoteConfig: IxsafenRemoteConfig, val cameraxFactory: CameraX.Factory)
