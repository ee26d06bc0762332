// Stand-in for the identity-capture SDK: the builder of a document capture step.
package com.ixsafen.android.sdk.capture.ui.options.stepbuilder

import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import com.ixsafen.android.sdk.capture.utils.CountryCode

class DocumentCaptureStepBuilder private constructor(val documentType: DocumentType) {
    var country: CountryCode? = null
        private set

    fun withCountry(country: CountryCode) = apply { this.country = country }

    fun build(): FlowStep = FlowStep.CAPTURE_DOCUMENT

    companion object {
        @JvmStatic
        fun forNationalIdentity() = DocumentCaptureStepBuilder(DocumentType.NATIONAL_IDENTITY_CARD)
    }
}
