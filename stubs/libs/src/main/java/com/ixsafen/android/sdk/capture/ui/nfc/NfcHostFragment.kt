// Stand-in for the capture SDK's NFC host screen (not served): the member its merged adapter calls.
package com.ixsafen.android.sdk.capture.ui.nfc

class NfcHostFragment { companion object { @JvmStatic fun invokeConsumer(f: Function1<Any?, Any?>, o: Any?) { f(o) } } }
