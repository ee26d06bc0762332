// Stand-in for the made-up "adapters" package (merged library adapters, not served): the members the merged classes call.
package adapters

import androidx.camera.core.impl.CameraCaptureResult
import cameracore.ImageInfo

/** Which platform fact a library-version component reads. */
class PlatformInfoExtractor(@JvmField val kind: Int)

/** Image info that carries the capture result it came from. */
class CameraResultWrapper(@JvmField val captureResult: CameraCaptureResult) : ImageInfo
