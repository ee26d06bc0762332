// Stand-in for the identity-capture SDK: the document kinds a flow may accept.
package com.ixsafen.android.sdk.capture

enum class DocumentType { PASSPORT, NATIONAL_IDENTITY_CARD }
