// Stand-in for the capture SDK's face detectors (not served).
package com.ixsafen.android.sdk.capture.detector.face

import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame
import com.ixsafen.android.sdk.capture.ui.camera.FaceDetectionFrame
import io.reactivex.rxjava3.core.SingleEmitter

interface FaceOnDocumentDetector

class FaceOnDocumentDetectorGoogle : FaceOnDocumentDetector {
    companion object {
        @JvmStatic fun d(d: FaceOnDocumentDetectorGoogle, emitter: SingleEmitter<Any>, e: Exception) = emitter.tryOnError(e)
        /** Detection of a frame with no face found: the emitter gets an empty result. */
        @JvmStatic fun b(frame: DocumentDetectionFrame, rotation: Int, d: FaceOnDocumentDetectorGoogle, emitter: SingleEmitter<Any>) = emitter.onSuccess(emptyList<Any>())
    }
}

class FaceDetectorGoogle {
    companion object {
        @JvmStatic fun b(frame: FaceDetectionFrame, d: FaceDetectorGoogle, emitter: SingleEmitter<Any>) = emitter.onSuccess(emptyList<Any>())
        @JvmStatic fun d(d: FaceDetectorGoogle, emitter: SingleEmitter<Any>, e: Exception) = emitter.tryOnError(e)
    }
}
