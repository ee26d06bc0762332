// Stand-in for the capture SDK's barcode detectors (not served).
package com.ixsafen.android.sdk.capture.detector.barcode

import com.google.mlkit.vision.barcode.BarcodeScanner
import io.reactivex.rxjava3.core.SingleEmitter

interface BarcodeDetector

class BarcodeDetectorGoogle(@JvmField val scanner: BarcodeScanner?) : BarcodeDetector {
    companion object {
        @JvmStatic fun a(d: BarcodeDetectorGoogle, emitter: SingleEmitter<Any>, e: Exception) = emitter.tryOnError(e)
    }
}
