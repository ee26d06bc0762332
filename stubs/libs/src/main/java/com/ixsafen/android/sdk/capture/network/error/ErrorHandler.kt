// Stand-in for the capture SDK's network error handler (not served): the member its merged transformer calls.
package com.ixsafen.android.sdk.capture.network.error

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource

class ErrorHandler { companion object { @JvmStatic fun c(h: ErrorHandler, c: Completable): CompletableSource = c.onErrorComplete() } }
