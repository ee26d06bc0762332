// Stand-in for the capture SDK's supported-document model (not served).
package com.ixsafen.android.sdk.capture.internal.ui.countryselection

data class SupportedDocument(val countryCode: String, val documentType: String)
