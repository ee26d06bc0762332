// Stand-in for the capture SDK's proof-of-address submission (not served): the members its merged callables call.
package com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSubmission

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File

class PoaDocumentSubmissionFragment {
    companion object {
        @JvmStatic fun acceptRx28(f: Function1<Any?, Any?>, o: Any?) { f(o) }
        @JvmStatic fun acceptRxDefault(f: Function1<Any?, Any?>, o: Any?) { f(o) }
    }
}

class CompressPoaDocumentUseCase {
    companion object {
        @JvmStatic fun a(bitmap: Bitmap): ByteArray = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }.toByteArray()
    }
}

class PoaDocumentSubmissionViewModel { companion object { @JvmStatic fun f(file: File): ByteArray = file.readBytes() } }
