/*
 * Serves supported documents and country native names from bundled raw JSON resources. Each getter
 * reads and decodes its resource on first call, caches the result in a field, and returns that
 * cache on later calls.
 */
package com.ixsafen.android.sdk.capture.document.supported.data.local.datasource

import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.document.supported.data.SupportedDocumentMapper
import com.ixsafen.android.sdk.capture.document.supported.data.remote.datasource.AllDocumentsDataSource
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocument
import com.ixsafen.android.sdk.capture.utils.RawResourceReader
import com.ixsafen.api.client.data.SupportedDocuments

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class AllDocumentsLocalDataSourceImpl(
    private val resourceReader: RawResourceReader,
    private val jsonParser: Json,
    private val documentMapper: SupportedDocumentMapper,
) : AllDocumentsDataSource {

    /**
     * Empty doubles as the not-yet-loaded marker, so an empty decoded result makes every call
     * reread and decode the resource.
     */
    private var supportedDocuments: List<SupportedDocument> = emptyList()
    private var countryCodeNativeNameMap: Map<String, String> = emptyMap()

    override fun allSupportedDocuments(): List<SupportedDocument> {
        if (supportedDocuments.isEmpty()) {
            val jsonString = resourceReader.read(R.raw.ixsafen_supported_documents)
            // Decoding throws on malformed JSON before the assignment, leaving the cache empty so
            // the next call tries again.
            val documentsResponse: SupportedDocuments = jsonParser.decodeFromString(jsonString)
            supportedDocuments = documentMapper.mapSupportedDocuments(documentsResponse)
        }
        return supportedDocuments
    }

    override fun getSupportedCountriesNativeNames(): Map<String, String> {
        if (countryCodeNativeNameMap.isEmpty()) {
            val jsonString = resourceReader.read(R.raw.ixsafen_country_code_native_name_map)
            // Decodes straight into a map, so the resource must be a JSON object whose values are
            // all strings.
            countryCodeNativeNameMap = jsonParser.decodeFromString(jsonString)
        }
        return countryCodeNativeNameMap
    }
}
