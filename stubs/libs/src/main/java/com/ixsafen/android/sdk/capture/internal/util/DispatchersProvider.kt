// Stand-in for the capture SDK's dispatcher provider interface (not served).
package com.ixsafen.android.sdk.capture.internal.util

import kotlinx.coroutines.CoroutineDispatcher

interface DispatchersProvider {
    fun getDefault(): CoroutineDispatcher
    fun getIo(): CoroutineDispatcher
    fun getMain(): CoroutineDispatcher
}
