// Stand-in for the made-up "camerastate" package (camera state, not served): the members the merged classes call.
package camerastate

import androidx.camera.core.impl.ImageReaderProxy

class CameraStateRelay : ImageReaderProxy
