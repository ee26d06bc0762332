// Stand-in for the capture SDK's face detectors (not served).
package com.ixsafen.android.sdk.capture.detector.face

import io.reactivex.rxjava3.core.SingleEmitter

interface FaceOnDocumentDetector

class FaceOnDocumentDetectorGoogle : FaceOnDocumentDetector {
    companion object {
        @JvmStatic fun d(d: FaceOnDocumentDetectorGoogle, emitter: SingleEmitter<Any>, e: Exception) = emitter.tryOnError(e)
    }
}
