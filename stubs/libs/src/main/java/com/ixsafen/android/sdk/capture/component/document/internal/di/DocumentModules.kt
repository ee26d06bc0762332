// Stand-in for the capture SDK's document-capture Dagger modules (not served): the provides methods its factories call.
package com.ixsafen.android.sdk.capture.component.document.internal.di

import android.content.Context
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.ixsafen.android.sdk.capture.detector.barcode.BarcodeDetector
import com.ixsafen.android.sdk.capture.detector.face.FaceOnDocumentDetector
import com.ixsafen.android.sdk.capture.detector.mrz.MRZDetector
import com.ixsafen.dagger.Lazy

/** The Google detector is used when ML Kit is present, otherwise the empty one. */
private fun <T> pick(google: Lazy<*>, empty: Lazy<*>): T =
    (if (runCatching { Class.forName("com.google.mlkit.common.sdkinternal.MlKitContext") }.isSuccess) google else empty).get() as T

class DocumentCaptureModule {
    companion object Companion {
        fun `provideBarcodeDetector$ixsafen_capture_sdk_core_release`(context: Context, google: Lazy<*>, empty: Lazy<*>): BarcodeDetector = pick(google, empty)
        fun `provideFaceOnDocumentDetector$ixsafen_capture_sdk_core_release`(context: Context, google: Lazy<*>, empty: Lazy<*>): FaceOnDocumentDetector = pick(google, empty)
        fun `provideMlKitBarcodeScanner$ixsafen_capture_sdk_core_release`(): BarcodeScanner = BarcodeScanning.getClient()
    }
}

class DocumentCaptureViewModule {
    companion object Companion {
        fun `provideMRZDetector$ixsafen_capture_sdk_core_release`(context: Context, google: Lazy<*>, empty: Lazy<*>): MRZDetector = pick(google, empty)
    }
}
