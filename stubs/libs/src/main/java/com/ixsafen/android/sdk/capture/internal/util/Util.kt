// Stand-in for the capture SDK's util types (not served).
package com.ixsafen.android.sdk.capture.internal.util

import io.reactivex.rxjava3.core.Scheduler

class IxsafenRectF(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    fun width() = right - left
    fun height() = bottom - top
}

interface SchedulersProvider {
    val ui: Scheduler
    val timer: Scheduler
}
