// Stand-in for the capture SDK's MRZ detectors (not served).
package com.ixsafen.android.sdk.capture.detector.mrz

interface MRZDetector

class MRZDetectorGoogle {
    companion object {
        /** Closes the recognizer once its last task is done. */
        @JvmStatic fun c(recognizer: com.google.mlkit.vision.text.TextRecognizer, task: com.google.android.gms.tasks.Task<*>?) = (recognizer as Any as java.io.Closeable).close()
    }
}
