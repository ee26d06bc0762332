// Stand-in for the capture SDK API client's supported-documents response (not served).
package com.ixsafen.api.client.data

class SupportedDocuments(val documents: List<Document>) {
    class Document(val countryCode: String, val documentType: String)
}
