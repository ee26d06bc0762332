// Stand-in for the capture SDK's restricted-document host view model (not served): the member its merged callable calls.
package com.ixsafen.android.sdk.capture.ui.restricteddocument.host

class RestrictedDocumentHostViewModel(@JvmField val allowed: Boolean = false) {
    companion object { @JvmStatic fun d(vm: RestrictedDocumentHostViewModel): Any = vm.allowed }
}
