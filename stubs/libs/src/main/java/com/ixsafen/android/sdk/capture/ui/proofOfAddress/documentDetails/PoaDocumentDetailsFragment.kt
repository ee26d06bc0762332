// Stand-in for the capture SDK's proof-of-address details screen (not served): the member its merged adapter calls.
package com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentDetails

class PoaDocumentDetailsFragment { companion object { @JvmStatic fun invokeObserver(f: Function1<Any?, Any?>, o: Any?) { f(o) } } }
