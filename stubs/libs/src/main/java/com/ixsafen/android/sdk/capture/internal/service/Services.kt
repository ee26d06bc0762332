// Stand-in for the capture SDK's internal services (not served): the members its merged callables call.
package com.ixsafen.android.sdk.capture.internal.service

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource

class AnnouncementService(@JvmField val messages: MutableList<String> = ArrayList()) {
    @JvmField var enabled = false
    fun isEnabled() = enabled
    companion object {
        @JvmStatic fun h(s: AnnouncementService): Any = s.messages.toList()
        @JvmStatic fun e(s: AnnouncementService, c: Completable): CompletableSource = c.doOnComplete { s.messages.clear() }
    }
}

class VibratorService(@JvmField var vibrations: Int = 0) {
    companion object {
        @JvmStatic fun a(s: VibratorService): Any = ++s.vibrations
        @JvmStatic fun b(s: VibratorService): Any = s.vibrations
    }
}
