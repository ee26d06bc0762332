// Stand-in for the capture SDK's active video capture use cases (not served): the members the merged functions call.
package com.ixsafen.android.sdk.capture.component.active.video.capture.domain.usecase

import io.reactivex.rxjava3.core.SingleEmitter
import kotlin.jvm.internal.Ref.ObjectRef

class GetFaceDetectionModuleAvailabilityUseCase {
    companion object { @JvmStatic fun b(u: GetFaceDetectionModuleAvailabilityUseCase, emitter: SingleEmitter<Any?>?) { emitter?.onSuccess(true) } }
}

class UploadActiveVideoCaptureUseCase {
    companion object {
        /** Keeps the failure in the ref and passes it on. */
        @JvmStatic fun b(ref: ObjectRef<*>, t: Throwable): Any? { (ref as ObjectRef<Any?>).element = t; return null }
    }
}
