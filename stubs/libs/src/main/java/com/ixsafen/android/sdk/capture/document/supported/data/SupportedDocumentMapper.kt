// Stand-in for the capture SDK's supported-document mapper (not served).
package com.ixsafen.android.sdk.capture.document.supported.data

import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocument
import com.ixsafen.api.client.data.SupportedDocuments

class SupportedDocumentMapper {
    fun mapSupportedDocuments(response: SupportedDocuments): List<SupportedDocument> =
        response.documents.map { SupportedDocument(it.countryCode, it.documentType) }
}
