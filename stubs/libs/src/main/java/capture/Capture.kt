// Stand-in for the made-up "capture" package (camera runtime, not served): the members the merged classes call.
package capture

import com.google.common.util.concurrent.ListenableFuture

class CameraRuntime(@JvmField val initFuture: ListenableFuture<*>)

class RotationInfo(@JvmField val degrees: Int)

fun interface RotationUpdateListener { fun rotateEntries(rotationInfo: RotationInfo) }
